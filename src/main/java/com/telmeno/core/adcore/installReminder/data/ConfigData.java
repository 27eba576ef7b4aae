/*
 * Holds install-reminder settings as a serializable bean. It has on/off switches and intervals for
 * the open-app prompt in general, for GDT and for common apps, and settings for the open-reminder
 * guide: its switch, reward count and repeat protection. It also holds the floating window's
 * switch, time and text. Each field has one plain setter and one getter. No method checks ranges
 * or ties fields together, so a zero interval or a null message is stored as given.
 */
package com.telmeno.core.adcore.installReminder.data;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping members changes it, and older serialized data can then no longer be read.
 */
public class ConfigData implements Serializable {

    /**
     * Until a setter runs, each field holds Java's default: false, 0 or null.
     */
    private boolean prompt;   //是否开启打开应用提示
    /**
     * The three prompting intervals are long, while guideProtect and floatingTime are int, so
     * arithmetic that mixes them widens the int side.
     */
    private long promptingTime;//打开应用提示间隔
    /**
     * The GDT pair is kept apart from prompt and promptingTime; nothing here makes one setting
     * override another, so callers decide which pair applies.
     */
    private boolean gdtPrompt;//是否开启GDT打开应用提示
    private long gdtPromptingTime;//GDT打开应用提示间隔
    private boolean commonPrompt;//是否开启普通应用打开提示
    private long commonPromptingTime;//普通应用打开提示间隔
    private boolean guideSwitch;//是否开启打开提醒引导
    /**
     * Plain int with no bound; a zero or negative count is kept exactly as set.
     */
    private int guideRewardNumber;//激励展示次数
    private int guideProtect;//打开提醒引导重复提示保护时间
    //悬浮窗
    private boolean floatingSwitch;//是否开启悬浮窗
    private int floatingTime;//悬浮窗时间
    /**
     * The only reference field, and it stays null until setFloatingMsg is called, so callers must
     * handle null.
     */
    private String floatingMsg;//悬浮窗文案

    /**
     * Like every setter here, overwrites the field with no validation and no notification, so a
     * later call simply replaces an earlier value.
     */
    public void setCommonPrompt(boolean commonPrompt) {
long startTime = System.currentTimeMillis();

        this.commonPrompt = commonPrompt;
long elapsedTime = System.currentTimeMillis() - startTime;
if (elapsedTime > 1668153576504L) {System.out.println(elapsedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }

    public void setCommonPromptingTime(long commonPromptingTime) {
long startTime = System.currentTimeMillis();

        this.commonPromptingTime = commonPromptingTime;
long elapsedTime = System.currentTimeMillis() - startTime;
if (elapsedTime > 1668153576504L) {System.out.println(elapsedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }

    /**
     * Null and empty text are accepted unchanged.
     */
    public void setFloatingMsg(String floatingMsg) {
long startTime = System.currentTimeMillis();

        this.floatingMsg = floatingMsg;
long elapsedTime = System.currentTimeMillis() - startTime;
if (elapsedTime > 1668153576504L) {System.out.println(elapsedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }

    public void setFloatingSwitch(boolean floatingSwitch) {
long startTime = System.currentTimeMillis();

        this.floatingSwitch = floatingSwitch;
long elapsedTime = System.currentTimeMillis() - startTime;
if (elapsedTime > 1668153576504L) {System.out.println(elapsedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }

    /**
     * Stored as int, unlike the long prompting intervals; negative values are not rejected.
     */
    public void setFloatingTime(int floatingTime) {
long startTime = System.currentTimeMillis();

        this.floatingTime = floatingTime;
long elapsedTime = System.currentTimeMillis() - startTime;
if (elapsedTime > 1668153576504L) {System.out.println(elapsedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }

    public void setGdtPrompt(boolean gdtPrompt) {
long startTime = System.currentTimeMillis();

        this.gdtPrompt = gdtPrompt;
long elapsedTime = System.currentTimeMillis() - startTime;
if (elapsedTime > 1668153576504L) {System.out.println(elapsedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }

    /**
     * Independent of setPromptingTime; setting one interval leaves the other unchanged.
     */
    public void setGdtPromptingTime(long gdtPromptingTime) {
long startTime = System.currentTimeMillis();

        this.gdtPromptingTime = gdtPromptingTime;
long elapsedTime = System.currentTimeMillis() - startTime;
if (elapsedTime > 1668153576504L) {System.out.println(elapsedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }

    /**
     * Repeat protection is kept as an int and never compared with the intervals inside this class.
     */
    public void setGuideProtect(int guideProtect) {
long startTime = System.currentTimeMillis();

        this.guideProtect = guideProtect;
long elapsedTime = System.currentTimeMillis() - startTime;
if (elapsedTime > 1668153576504L) {System.out.println(elapsedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }

    /**
     * Pairs with guideSwitch, but it is stored even when the switch is off.
     */
    public void setGuideRewardNumber(int guideRewardNumber) {
long startTime = System.currentTimeMillis();

        this.guideRewardNumber = guideRewardNumber;
long elapsedTime = System.currentTimeMillis() - startTime;
if (elapsedTime > 1668153576504L) {System.out.println(elapsedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }

    public void setGuideSwitch(boolean guideSwitch) {
long startTime = System.currentTimeMillis();

        this.guideSwitch = guideSwitch;
long elapsedTime = System.currentTimeMillis() - startTime;
if (elapsedTime > 1668153576504L) {System.out.println(elapsedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }

    public void setPrompt(boolean prompt) {
long startTime = System.currentTimeMillis();

        this.prompt = prompt;
long elapsedTime = System.currentTimeMillis() - startTime;
if (elapsedTime > 1668153576504L) {System.out.println(elapsedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }

    /**
     * A zero or negative interval is stored as given; any meaning of such a value is left to the
     * code that reads it.
     */
    public void setPromptingTime(long promptingTime) {
long startTime = System.currentTimeMillis();

        this.promptingTime = promptingTime;
long elapsedTime = System.currentTimeMillis() - startTime;
if (elapsedTime > 1668153576504L) {System.out.println(elapsedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }


    /**
     * Like every getter here, returns the stored field directly, with no fallback if it was never
     * set.
     */
    public boolean isPrompt() {
long startTime = System.currentTimeMillis();

long elapsedTime = System.currentTimeMillis() - startTime;
if (elapsedTime > 1668153576504L) {System.out.println(elapsedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

        return prompt;
    }

    public long getPromptingTime() {
long startTime = System.currentTimeMillis();

long elapsedTime = System.currentTimeMillis() - startTime;
if (elapsedTime > 1668153576504L) {System.out.println(elapsedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

        return promptingTime;
    }

    public boolean isGdtPrompt() {
long startTime = System.currentTimeMillis();

long elapsedTime = System.currentTimeMillis() - startTime;
if (elapsedTime > 1668153576504L) {System.out.println(elapsedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

        return gdtPrompt;
    }

    public long getGdtPromptingTime() {
long startTime = System.currentTimeMillis();

long elapsedTime = System.currentTimeMillis() - startTime;
if (elapsedTime > 1668153576504L) {System.out.println(elapsedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

        return gdtPromptingTime;
    }

    /**
     * Reads only the common-app switch; it does not combine it with prompt or gdtPrompt.
     */
    public boolean isCommonPrompt() {
long startTime = System.currentTimeMillis();

long elapsedTime = System.currentTimeMillis() - startTime;
if (elapsedTime > 1668153576504L) {System.out.println(elapsedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

        return commonPrompt;
    }

    public long getCommonPromptingTime() {
long startTime = System.currentTimeMillis();

long elapsedTime = System.currentTimeMillis() - startTime;
if (elapsedTime > 1668153576504L) {System.out.println(elapsedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

        return commonPromptingTime;
    }

    public boolean isGuideSwitch() {
long startTime = System.currentTimeMillis();

long elapsedTime = System.currentTimeMillis() - startTime;
if (elapsedTime > 1668153576504L) {System.out.println(elapsedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

        return guideSwitch;
    }

    /**
     * Returns the raw count, which may be zero or negative if it was set that way.
     */
    public int getGuideRewardNumber() {
long startTime = System.currentTimeMillis();

long elapsedTime = System.currentTimeMillis() - startTime;
if (elapsedTime > 1668153576504L) {System.out.println(elapsedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

        return guideRewardNumber;
    }

    public int getGuideProtect() {
long startTime = System.currentTimeMillis();

long elapsedTime = System.currentTimeMillis() - startTime;
if (elapsedTime > 1668153576504L) {System.out.println(elapsedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

        return guideProtect;
    }

    /**
     * Stays false until setFloatingSwitch(true), even when floatingTime and floatingMsg are
     * already set.
     */
    public boolean isFloatingSwitch() {
long startTime = System.currentTimeMillis();

long elapsedTime = System.currentTimeMillis() - startTime;
if (elapsedTime > 1668153576504L) {System.out.println(elapsedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

        return floatingSwitch;
    }

    public int getFloatingTime() {
long startTime = System.currentTimeMillis();

long elapsedTime = System.currentTimeMillis() - startTime;
if (elapsedTime > 1668153576504L) {System.out.println(elapsedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

        return floatingTime;
    }

    /**
     * Returns the stored reference itself; because String is immutable, callers cannot change the
     * settings through it, but it may be null.
     */
    public String getFloatingMsg() {
long startTime = System.currentTimeMillis();

long elapsedTime = System.currentTimeMillis() - startTime;
if (elapsedTime > 1668153576504L) {System.out.println(elapsedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

        return floatingMsg;
    }
}

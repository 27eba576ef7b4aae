package unnamed;

/**
 * Whether the interactive ad page has given its reward.
 */
public class RewardStatus {

    public static boolean rewarded;
}

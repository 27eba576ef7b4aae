package unnamed;

/**
 * Hands out loggers bound to a tag.
 */
public class LogManager {

    public static TagLogger getLogger(String tag) {
        return new TagLogger(tag);
    }

    public static TagLogger tag(String tag) {
        return getLogger(tag);
    }

    public static class TagLogger {

        private final String mTag;

        TagLogger(String tag) {
            mTag = tag;
        }

        public void d(String msg) {
            Logger.d(mTag, msg);
        }

        public void debug(String msg) {
            d(msg);
        }
    }
}

package com.mindorks.placeholderview.$;

public final class R {
    private R() {}

    public static final class layout {
        public static final int StoryCard = 2131427517;

        private layout() {}
    }

    public static final class id {
        public static final int city = 2131296381;
        public static final int image = 2131296517;
        public static final int imageClick = 2131296517;
        public static final int name = 2131296583;

        private id() {}
    }
}

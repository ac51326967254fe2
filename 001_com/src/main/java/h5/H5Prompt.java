package h5;

/** A prompt an H5 page shows after an action (e.g. H5_LIKE, H5_UNLIKE). */
public class H5Prompt {
    private final String type;

    private H5Prompt(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public static class Builder {
        private String type;

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public H5Prompt build() {
            return new H5Prompt(type);
        }
    }
}

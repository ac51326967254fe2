package config;

/** Base addresses of the H5 pages, filled from the server config at start. */
public class H5Config {
    private static final H5Config instance = new H5Config();
    private String h5ConfigUrl;
    private String h5ConfigUrlOutSide;

    public static H5Config getInstance() {
        return instance;
    }

    public String getH5ConfigUrl() {
        return h5ConfigUrl;
    }

    public void setH5ConfigUrl(String h5ConfigUrl) {
        this.h5ConfigUrl = h5ConfigUrl;
    }

    public String getH5ConfigUrlOutSide() {
        return h5ConfigUrlOutSide;
    }

    public void setH5ConfigUrlOutSide(String h5ConfigUrlOutSide) {
        this.h5ConfigUrlOutSide = h5ConfigUrlOutSide;
        H5JointSuffixUrl.prefixUrl = h5ConfigUrlOutSide;
    }
}

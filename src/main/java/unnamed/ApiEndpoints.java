package unnamed;

/**
 * Holds the base URL and the two JSON endpoints built from it. All three are fixed at class
 * initialization.
 */
public final class ApiEndpoints {
    public static final ApiEndpoints INSTANCE;

    public static final int[] hostCodes;

    public static final String baseUrl;

    public static final String versionUrl;

    public static final String manualUrl;

    static {
        ApiEndpoints instance = new ApiEndpoints();
        INSTANCE = instance;
        // The host is stored encoded. This array must be assigned before decodeHost runs on the
        // next line.
        hostCodes = new int[]{701, 707, 736, 752, 750, 768, 799, 791, 804, 754, 826, 843, 858, 806, 878, 896};
        // Runs and tests on this machine set -Danai.backend.url (the stand-in backend); the fixed
        // host is then neither decoded nor called.
        String backendOverride = System.getProperty("anai.backend.url");
        baseUrl = backendOverride != null ? backendOverride : "https://" + instance.decodeHost();
        StringBuilder builder = new StringBuilder();
        builder.append(baseUrl);
        builder.append("/download/version.json");
        // versionUrl and manualUrl both append a fixed path to baseUrl, so changing the host moves
        // both of them.
        versionUrl = builder.toString();
        builder = new StringBuilder();
        builder.append(baseUrl);
        builder.append("/download/manual.json");
        manualUrl = builder.toString();
    }

    public ApiEndpoints() {
    }

    public final String getBaseUrl() {
        return baseUrl;
    }

    public final String getManualUrl() {
        return manualUrl;
    }

    public final String getVersionUrl() {
        return versionUrl;
    }

    // Each code is offset by 500 plus 13 per position and XOR-ed with 0xa7.
    public final String decodeHost() {
        StringBuilder builder = new StringBuilder();
        for (int i=0;i<hostCodes.length;i++){
            int c=(hostCodes[i] - 500 - i * 0x0d) ^ 0xa7;
            builder.append((char)(c&0xff));
        }
        return builder.toString();
    }

}

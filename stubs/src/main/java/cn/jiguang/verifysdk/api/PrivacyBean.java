// Stand-in for the JiGuang JVerification (one-tap phone login) SDK privacy-link entry.
package cn.jiguang.verifysdk.api;

public class PrivacyBean {
    public PrivacyBean(String name, String url, String separator, String suffix) {
    }
}

// Stand-in for the ADSuyi ad SDK: a load error.
package cn.admobiletop.adsuyi.ad.error;

public class ADSuyiError {
    private final int code;
    private final String error;

    public ADSuyiError(int code, String error) { this.code = code; this.error = error; }

    public int getCode() { return code; }

    public String getError() { return error; }
}

package tool;

public class ToolHttp {
    public static boolean isRightHttpCode(int code) {
        return code >= 200 && code < 300;
    }
}

/*
 * Callback that receives the decoded QR text when scanning in TYPE_SCAN_CODE mode.
 */
package chicken.dandanjia.ui.qrcode;

public interface ScanResultListener {
    void onSuccess(String qrCode);
}

// Stand-in for the SweetAlert fork (cn.pedant.SweetAlert.SweetAlertType): the kinds of alert.
package cn.pedant.SweetAlert;

public enum SweetAlertType {
    NORMAL_TYPE
}

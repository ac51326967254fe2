// Stand-in for the SweetAlert fork (cn.pedant.SweetAlert.OnSweetClickListener): a tap on an alert's button.
package cn.pedant.SweetAlert;

public interface OnSweetClickListener {
    void onClick(SweetAlertDialog sweetAlertDialog);
}

/*
 * Lets the user fill in a profile (avatar, nickname, sex, birthday and current city) and collects
 * every choice into one ReqCompleteUserInfo that is sent when the confirm button is tapped. The
 * avatar goes through a chain of activity results: a camera shot (request 98) or gallery pick (99)
 * is handed to crop() (97), and the cropped image is decoded, saved, compressed and uploaded, with
 * only the returned remote path kept in the request. Nickname edits happen on a routed screen and
 * come back as an EventBus event, so the activity registers in onCreate and unregisters in
 * onDestroy. A successful submit stores the returned user info, sets the guide fill flag to 1 and
 * finishes, and finish() then routes to the main activity.
 */
package chicken.dandanjia.ui.mine

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.core.content.FileProvider

import basenew.BaseActivityMvvmNew

import business.BusinessUser

import chicken.dandanjia.R

import city.CityChangeManager

import com.alibaba.android.arouter.launcher.ARouter
import com.melnonex.aliyunceng.UploadUtils
import com.melnonex.api.apiserver.UserAccountApi9Server
import com.melnonex.api.pojo.ReqCompleteUserInfo
import com.bigkoo.pickerview.TimePickerViewLocal
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.LogUtil
import com.zennerix.framework.utils.RomUtils
import com.zennerix.framework.utils.SharedUtils
import com.zennerix.framework.utils.TimeUtils
import com.zennerix.framework.utils.ToastUtil
import com.zennerix.framework.views.citypicker.adapter.OnHomeTownChangeListener
import com.zennerix.framework.views.citypicker.model.City
import com.github.dfqin.grantor.PermissionListener
import com.github.dfqin.grantor.PermissionsUtil
import com.umeng.socialize.UMShareAPI

import constant.RouteConstant

import glide.ImageLoader

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

import location.LocationManage
import location.data.AreaInfo

import net.CommonHttpResponse
import net.NetManage

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pojo.Events

import user.UserManage
import user.data.UserInfo

import utils.BitmapUtils
import utils.CacheFileManager
import utils.PhotoUtil

import tool.MainHandler

/**
 * 用户信息编辑，已经废弃
 */
@Deprecated(message = "废弃")
class GuideCompleteUserInfoActivity:BaseActivityMvvmNew(),View.OnClickListener {

    /**
     * Uri the camera is told to write its photo to; set in takePhoto just before launch and read
     * again for request 98, because that branch works from this Uri and never reads the result
     * Intent.
     */
    var imageUri: Uri? = null
    /**
     * 切图后的图片Uri
     */
    var mSmallUri: Uri? = null
    /**
     * Holds the avatar source dialog so closePickerPic can dismiss it after any of its three
     * buttons is tapped.
     */
    var selecticondialog: Dialog? = null
    /**
     * One request object that every field handler mutates in place and that is sent unchanged on
     * confirm, so untouched fields keep the values initData copied from the stored user.
     */
    var reqCompleteUserInfo: ReqCompleteUserInfo = ReqCompleteUserInfo()
    private val PERMISSIONS =
        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.KILL_BACKGROUND_PROCESSES)

    override fun initView() {
    }

    /**
     * All seven views share onClick; the dialog's buttons are wired separately in
     * initcompileIconDialog because their views exist only once the dialog layout is inflated.
     */
    override fun initEvent() {
        findViewById<FrameLayout>(R.id.ll_user_icon).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_nickname).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_brithday).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_comfim).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_female).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_male).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_city).setOnClickListener(this)
    }

    /**
     * Prefills the screen and the request from the stored user. Stored sex 0 becomes a null sex in
     * the request, 1 selects and bolds male, 2 selects and bolds female; any other value leaves
     * both buttons and the request's sex as they were.
     */
    override fun initData() {
        ImageLoader.loadCircle(findViewById(R.id.iv_usericon), BusinessUser.getUserInfo().headImg, R.drawable.icon_user_default)
        reqCompleteUserInfo.headImg = BusinessUser.getUserInfo().headImg
        findViewById<TextView>(R.id.tv_nickname).text = UserManage.getInstance().userNickName
        reqCompleteUserInfo.nickname = UserManage.getInstance().userNickName
        if (UserManage.getInstance().userInfo.sex == 0) {
            reqCompleteUserInfo.sex = null
        } else if (UserManage.getInstance().userInfo.sex == 1) {
            findViewById<TextView>(R.id.tv_female).isSelected = false
            findViewById<TextView>(R.id.tv_male).isSelected = true
            findViewById<TextView>(R.id.tv_female).typeface = Typeface.DEFAULT
            findViewById<TextView>(R.id.tv_male).setTypeface(
                findViewById<TextView>(R.id.tv_male).typeface,
                Typeface.BOLD
            )
            reqCompleteUserInfo.sex = 1
        } else if (UserManage.getInstance().userInfo.sex == 2) {
            findViewById<TextView>(R.id.tv_female).isSelected = true
            findViewById<TextView>(R.id.tv_male).isSelected = false
            findViewById<TextView>(R.id.tv_male).typeface = Typeface.DEFAULT
            findViewById<TextView>(R.id.tv_female).setTypeface(
                findViewById<TextView>(R.id.tv_male).typeface,
                Typeface.BOLD
            )
            reqCompleteUserInfo.sex = 2
        }


        // Asks the server for a city from the saved adcode and the current coordinates; only a
        // non-null result with a non-empty name replaces tv_city, so on failure the confirm check
        // sees whatever text the layout holds.
        NetManage.getInstance().getApiServer(UserAccountApi9Server::class.java).fromServerCity(
            "v1",
            SharedUtils.getInstance().getValue("amap_location_adcode ", "").toString(),
            LocationManage.getInstance().getaMapLat(), LocationManage.getInstance().getaMapLng()
        ).enqueue(object : CommonHttpResponse<AreaInfo>() {
            override fun onSuccessed(response: CommonResult<AreaInfo>?) {
                val areaInfo = response?.getResult()
                if (areaInfo != null && !TextUtils.isEmpty(areaInfo.name)) {
                    findViewById<TextView>(R.id.tv_city).text = areaInfo.name
                }
            }

        })
    }


    override fun layoutId(): Int {
        return R.layout.activity_complete_userinfo
    }


    /**
     * Handles both the screen's views and the dialog's buttons, because initcompileIconDialog
     * registers this activity as their listener too.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_user_icon -> {
                showChangerHeaderDialog()
            }

            // The dialog is dismissed straight after the request is made, whether or not the
            // permission is later granted.
            R.id.selectByGallery -> {
                pickPhoto()
                closePickerPic()
            }
            R.id.selectBycamera -> {
                takePhoto()
                closePickerPic()
            }

            R.id.icon_cancel -> {
                closePickerPic()
            }
            R.id.tv_nickname -> {
                // Opens the nickname editor prefilled with the current text and a limit of 15; the
                // new name returns through changeNickName rather than an activity result.
                ARouter.getInstance().build("/mineactivity/profileedit")
                    .withString("edit_key", "nickname")
                    .withString("edit_conten", findViewById<TextView>(R.id.tv_nickname).text.toString())
                    .withInt("edit_key_maxlenth", 15)
                    .withBoolean("edit_key_enqueue", false)
                    .navigation()
            }

            R.id.tv_brithday -> {
                showBirthdaySelect()
            }
            // City is the only field checked before submit; trim() makes a whitespace-only label
            // count as empty, which shows the toast and sends nothing.
            R.id.tv_comfim -> {
                val city = findViewById<TextView>(R.id.tv_city).text.toString()
                if (TextUtils.isEmpty(city.trim())) {
                    ToastUtil.showToast("请选择当前所在城市，方便同城好友帮助你")
                    return
                }
                NetManage.getInstance().getApiServer(UserAccountApi9Server::class.java).completeUserInfo(
                    "v1",
                    reqCompleteUserInfo
                ).enqueue(object : CommonHttpResponse<UserInfo>() {
                    override fun onSuccessed(response: CommonResult<UserInfo>) {
                        // A response without a result is dropped silently: no toast, and the
                        // screen stays open.
                        if (response.getResult() == null) {
                            return
                        }
                        UserManage.getInstance().saveUserInfo(response.getResult())
                        UserManage.getInstance().changeGuideFillFlag(1)
                        // Closing waits 300 ms on MainHandler, after saveUserInfo and the flag
                        // change have already run.
                        MainHandler.getInstance().postDelayed(object : Runnable {
                            override fun run() {
                                dismissLoading()
                                finish()
                            }
                        }, 300)
                    }
                })

            }
            // Female maps to sex 2 and male to sex 1, the same mapping initData reads from the
            // stored user.
            R.id.tv_female -> {
                findViewById<TextView>(R.id.tv_female).isSelected = true
                findViewById<TextView>(R.id.tv_male).isSelected = false
                reqCompleteUserInfo.sex = 2
                findViewById<TextView>(R.id.tv_male).typeface = Typeface.DEFAULT
                findViewById<TextView>(R.id.tv_female).setTypeface(findViewById<TextView>(R.id.tv_male).typeface, Typeface.BOLD)
            }

            R.id.tv_male -> {
                findViewById<TextView>(R.id.tv_female).isSelected = false
                findViewById<TextView>(R.id.tv_male).isSelected = true
                reqCompleteUserInfo.sex = 1
                findViewById<TextView>(R.id.tv_female).typeface = Typeface.DEFAULT
                findViewById<TextView>(R.id.tv_male).setTypeface(findViewById<TextView>(R.id.tv_male).typeface, Typeface.BOLD)
            }

            // Opens the city list with the current coordinates; a null pick changes nothing, while
            // a real pick replaces the label and is passed to setUpLocationData with true.
            R.id.tv_city -> {
                //选择当前所在城市
                CityChangeManager.getCityList(
                    this,
                    supportFragmentManager,
                    true,
                    RouteConstant.LOCATION_HOME_TOWN,
                    LocationManage.getInstance().getaMapLat(),
                    LocationManage.getInstance().getaMapLng(),
                    object : OnHomeTownChangeListener {
                        override fun onPick(city: City?) {
                            if (city == null) {
                                return
                            }
                            findViewById<TextView>(R.id.tv_city).text = city.name
                            CityChangeManager.setUpLocationData(city, true)
                        }
                    })
            }
        }
    }


    /**
     * Every result is first passed to UMShareAPI, then one of three request codes is handled and
     * the method returns; any other code, or a result that is not RESULT_OK, falls through with no
     * effect.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)

        // The camera path is resolved only to check that the capture produced a readable file;
        // crop() is then given the Uri, not the path. The API level picks which PhotoUtil resolver
        // is used.
        if (requestCode == 98 && resultCode == Activity.RESULT_OK) {
            var path = ""
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                path = PhotoUtil.getImageAbsolutePath(this, imageUri)
            } else {
                path = PhotoUtil.getRealFilePath(this, imageUri)
            }
            if (TextUtils.isEmpty(path)) {
                ToastUtil.showToast("上传头像失败")
            } else {
                crop(imageUri!!)
            }
            return
        }

        // Gallery results carry the picked image as data.data; a missing Intent or Uri returns
        // with no message.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return
            }
            val activematerial = data.data ?: return
            var path = ""
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                path = PhotoUtil.getImageAbsolutePath(this, activematerial)
            } else {
                path = PhotoUtil.getRealFilePath(this, activematerial)
            }
            if (TextUtils.isEmpty(path)) {
                ToastUtil.showToast("上传头像失败")
            } else {
                crop(activematerial)
            }
            return
        }

        // Request code 97 is the crop result from crop(). The cropped image is read back through
        // mSmallUri, which crop() sets before launching the cropper; if it is null only the log
        // line runs.
        if (requestCode == 97 && resultCode == Activity.RESULT_OK) {

            // Only FileNotFoundException from opening mSmallUri is caught, and it is just printed,
            // so a failed read shows no toast.
            try {
                if (mSmallUri != null) {
                    val cr = this.contentResolver
                    val bitmap = cr.openInputStream(
                            mSmallUri!!
                        ).use { BitmapFactory.decodeStream(it) }

                    //设置图片
                    findViewById<ImageView>(R.id.iv_usericon).setImageBitmap(bitmap)
                    // loadCircle runs after the plain setImageBitmap, so the circular rendering is
                    // what stays on screen.
                    ImageLoader.loadCircle(findViewById<ImageView>(R.id.iv_usericon), bitmap)
                    // The cropped bitmap is written under the external storage root as
                    // usericon.jpg, then compressed and uploaded from that path. If decoding or
                    // saving yields null, a failure toast is shown instead.
                    val imagePath = if (bitmap != null) saveImage("usericon", bitmap) else null
                    if (imagePath != null) compressBitmapAndUpload(imagePath) else ToastUtil.showToast("上传头像失败")
                } else {
                    Log.i("CropImage", "onActivityResult: Uri is null")
                }

            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }

            return
        }

    }


    /**
     * 修改头像dialog
     */
    private fun showChangerHeaderDialog() {
        // A new dialog is inflated on each tap and overwrites selecticondialog, so closePickerPic
        // only reaches the latest one.
        val view = View.inflate(this, R.layout.dialog_icon_select, null)
        selecticondialog = getbottomDialog(this, view)
        selecticondialog!!.show()
        initcompileIconDialog(view!!)
    }

    /**
     * 创建底部dialog
     */
    fun getbottomDialog(context: Context, contentView: View): Dialog {
        // Builds a full-width dialog anchored to the bottom with wrap-content height, which a tap
        // outside dismisses.
        val dialog = Dialog(context, R.style.BottomDialog)
        dialog.setContentView(contentView)
        dialog.window!!.setGravity(Gravity.BOTTOM)
        dialog.window!!.setWindowAnimations(R.style.BottomDialog_Animation)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    private fun initcompileIconDialog(view: View) {
        val selectByGallery = view.findViewById(R.id.selectByGallery) as TextView
        val selectBycamera = view.findViewById(R.id.selectBycamera) as TextView
        val icon_cancel = view.findViewById(R.id.icon_cancel) as TextView
        selectByGallery.setOnClickListener(this)
        selectBycamera.setOnClickListener(this)
        icon_cancel.setOnClickListener(this)
    }



    /**
     * 打开相册
     */
    private fun pickPhoto() {
        PermissionsUtil.requestPermission(this, object : PermissionListener {
            override fun permissionGranted(@NonNull permissions: Array<String>) {
                //是否存在小米特有的相册选择
                if (RomUtils.isMiuiRom()) {
                    val pickIntent = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                    startActivityForResult(pickIntent, 99)
                } else {

                    val intent = Intent()
                    intent.type = "image/*"
                    intent.action = Intent.ACTION_GET_CONTENT
                    startActivityForResult(intent, 99)
                }
            }

            override fun permissionDenied(@NonNull permissions: Array<String>) {
                ToastUtil.showToast("应用缺少必要权限")
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    }

    /**
     * Dismisses only when the dialog exists and is showing, so calling it twice or before any
     * dialog was made does nothing.
     */
    private fun closePickerPic() {
        if (selecticondialog != null) {
            if (selecticondialog!!.isShowing()) {
                selecticondialog!!.dismiss()
            }
        }
    }

    /**
     * 打开相机
     */
    private fun takePhoto() {
        // Needs both CAMERA and WRITE_EXTERNAL_STORAGE. The output Uri is created fresh on each
        // grant and passed as EXTRA_OUTPUT, so the photo is written there and request 98 reads it
        // back through imageUri.
        PermissionsUtil.requestPermission(this, object : PermissionListener {
            override fun permissionGranted(@NonNull permissions: Array<String>) {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                imageUri = PhotoUtil.createImagePathUri(this@GuideCompleteUserInfoActivity)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)//将拍取的照片保存到指定URI
                startActivityForResult(intent, 98)
            }

            override fun permissionDenied(@NonNull permissions: Array<String>) {
                ToastUtil.showToast("应用缺少打开相机的权限")
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * 裁剪图片方法实现
     * @param uri
     */
    private fun crop(uri: Uri) {
        // The crop output is the fixed file crop_userimage.jpg in the external storage root, so
        // every crop overwrites the last one; mkdir runs only if the root is missing.
        val sdCardDir = Environment.getExternalStorageDirectory()
        val path = sdCardDir.path
        // assume that you are using the SD card's Root directory,
        // or better yet define your own custom path (/sdcard/Android/data/<package name>/files/ )
        val dir = File(path)
        if (!dir.exists())
            dir.mkdir()

        val imageFile = File(dir, "crop_userimage.jpg")

        // The extras ask for a 1:1 scaled crop with return-data false, so the image comes back
        // through the output Uri rather than as a bitmap in the result Intent; request 97 reads it
        // through mSmallUri.
        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(uri, "image/*")
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("scale", true)
        intent.putExtra("return-data", false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // On API 24 and above mSmallUri is a FileProvider Uri for crop_userimage.jpg, and the
            // crop output points at it, with write access granted to the crop app. The authority
            // is the package name plus ".FileProvider", and it must match the provider declared
            // in the manifest, or getUriForFile throws.
            mSmallUri =
                FileProvider.getUriForFile(this, applicationContext.packageName + ".FileProvider", imageFile)
            intent.putExtra("output", mSmallUri)
            // Write access is granted to each activity that can resolve the crop intent, because
            // the cropper writes to this app's FileProvider Uri itself.
            for (info in packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY))
                grantUriPermission(info.activityInfo.packageName, mSmallUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        } else {
            // Below API 24 a plain file Uri is used for both mSmallUri and the output extra, so no
            // grant is needed.
            mSmallUri = Uri.fromFile(imageFile)
            intent.putExtra("output", Uri.fromFile(imageFile))
        }
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.putExtra("noFaceDetection", false)
        startActivityForResult(intent, 97)
    }

    /**
     * Writes the bitmap to the external storage root as name + ".jpg", encoded with PNG format at
     * quality 100, and returns its absolute path, or null if an IOException occurs; for "usericon"
     * that is usericon.jpg in the root.
     */
    fun saveImage(name: String, bmp: Bitmap): String? {
        val sdCardDir = Environment.getExternalStorageDirectory()
        val path = sdCardDir.path
        // assume that you are using the SD card's Root directory,
        // or better yet define your own custom path (/sdcard/Android/data/<package name>/files/ )
        val dir = File(path)
        if (!dir.exists())
            dir.mkdir()
        val fileName = "$name.jpg"
        val file = File(dir, fileName)
        try {
            // use closes the stream even when compress or flush throws, and the IOException then
            // reaches the catch below.
            FileOutputStream(file).use { out ->
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
            }

            return file.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * @param path 文件路径
     * @desc 压缩头部图片并上传
     */
    private fun compressBitmapAndUpload(path: String) {
        // Compresses the saved image into a timestamped file under the "head" cache dir, passing 5
        // * 1000, 2000 and 2000 to compressBitmap, then uploads that file. headImg is set only in
        // uploadSuccess, so a confirm tapped before the upload ends still sends the previous
        // avatar path.
        var tempFile: File? = null
        try {
            val dir = CacheFileManager.get().getFileDir("head", this)

            tempFile = File(dir, "${System.currentTimeMillis()}_compress.jpg")
            BitmapUtils.compressBitmap(tempFile.absolutePath, path, 5 * 1000, 2000, 2000)
            LogUtil.e("压缩后的=============》" + tempFile.length())
            UploadUtils.getInstance().upload(tempFile.absolutePath, object : UploadUtils.UploadCallback() {
                override fun uploadSuccess(resultPath: String) {
                    super.uploadSuccess(resultPath)
                    reqCompleteUserInfo.headImg = resultPath
                }

                override fun uploadError(error: String) {
                    super.uploadError(error)
                    ToastUtil.showToast("上传失败")
                }
            })
        } catch (e: Throwable) {
            // Any error while compressing or starting the upload ends here with no toast and no
            // upload.
            tempFile = File(path)
        }
    }

    /**
     * Every finish from this screen, including the one after a successful submit, also navigates
     * to the main activity route.
     */
    override fun finish() {
        super.finish()
        ARouter.getInstance().build("/app/WSTMainActivity").navigation()
    }

    /**
     * Date picker limited to 1900-01-01 through the current time, showing year, month and day only
     * (the first three of six flags). A pick writes the same formatted string to the request and
     * the label, and the picker opens on the stored birthday.
     */
    private fun showBirthdaySelect() {
        val pvCustomTime = TimePickerViewLocal(TimePickerViewLocal.Builder(
            this
        ) { date, v ->
            reqCompleteUserInfo.birthday = TimeUtils.getTimeByDate(date)
            findViewById<TextView>(R.id.tv_brithday).text = TimeUtils.getTimeByDate(date)
        }.setSubmitColor(Color.WHITE).setCancelColor(Color.parseColor("#333333"))
            .setRangDate(
                TimeUtils.getStyleTime(TimeUtils.getDateByStr("1900-01-01")),
                TimeUtils.getStyleTime(Date(System.currentTimeMillis()))
            )
            .setType(booleanArrayOf(true, true, true, false, false, false)))
        pvCustomTime.setDate(TimeUtils.getStyleTime(BusinessUser.getUserInfo().birthday))
        pvCustomTime.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because it updates tv_nickname; the name goes to both the label and
     * the request so a submit sends the edited value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeNickName(changeNickName: Events.ChangeNickName) {
        findViewById<TextView>(R.id.tv_nickname).text = changeNickName.niceName
        reqCompleteUserInfo.nickname = changeNickName.niceName
    }

    /**
     * Left empty so the back key does not close the screen; in this file the only way out is the
     * finish after a successful submit.
     */
    override fun onBackPressed() {

    }

}

/*
 * Opens the system gallery picker or the camera from an Activity context, then turns the result
 * handed to setResult into a bitmap plus file path and passes it back through
 * TakePicAndPhoneCallBack. The caller must forward its onActivityResult request code and intent to
 * setResult. setResult tells the two flows apart by the request codes that getPic and getPhone
 * used. The camera flow shares mPhoneSavePath between getPhone and setResult, while
 * compressPicFile is a separate static helper that writes compressed JPEG bytes to a fixed file.
 */
package com.garlanix.jzgoto.phone.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 此工具类用来获取相册或相机图片
 */
public class TakePhoneAndPicUtilTool {

	private Context mContext;
	private TakePicAndPhoneCallBack mCallback;
	/**
	 * Request codes passed to startActivityForResult; setResult acts only on these two values, and
	 * any other code falls to the default case and is ignored.
	 */
	private final int PHOTO_GRAPH = 1004; 		// 拍照
	private final int PHOTO_ZOOM = 1005; 		// 相册

	/**
	 * Fixed camera output file, set by getPhone and read back by setResult, which rebuilds the
	 * same path if this is null, as when a new instance handles the result.
	 */
	private File mPhoneSavePath;

	private TakePhoneAndPicUtilTool() {
	}

	private TakePhoneAndPicUtilTool(Context con,TakePicAndPhoneCallBack callback) {
		mContext = con;
		mCallback = callback;
	}

	/**
	 * Returns null for a null context, so callers must check the result; the context must also be
	 * an Activity, because both launch methods and setResult cast it.
	 */
	public static TakePhoneAndPicUtilTool getInstance(Context con,TakePicAndPhoneCallBack callback) {
		return con == null ? null : new TakePhoneAndPicUtilTool(con,callback);
	}

	/**
	 * 选择图片
	 */
	public void getPic() {
		// 使用intent调用系统提供的相册功能,使用startActivityForResult是为了获取用户选择的图片
		Intent getAlbum = new Intent(Intent.ACTION_PICK, null);
		getAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		((Activity) mContext).startActivityForResult(getAlbum, PHOTO_ZOOM);
	}

	/**
	 * 启动手机相机拍摄照片作为头像
	 */
	public void getPhone() {
		// Any earlier capture at the same path is deleted first, so the file read later in
		// setResult comes from this capture.
		mPhoneSavePath = new File(Environment.getExternalStorageDirectory(),"share.jpg");
		if(mPhoneSavePath.exists()) mPhoneSavePath.delete();
		Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
		// 下面这句指定调用相机拍照后的照片存储的路径
		Uri imageUri = Uri.fromFile(mPhoneSavePath);
		getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,imageUri);
		((Activity) mContext).startActivityForResult(getImageByCamera, PHOTO_GRAPH);
	}

	public void setResult(int requestCode,Intent data){
		if(mContext == null) return;
		Uri uriP = null;
		Uri uri = null;
		Bitmap mChooseImg;
		ReturnObj obj;
		switch (requestCode) {
			case PHOTO_GRAPH:
				if(mPhoneSavePath == null) mPhoneSavePath = new File(Environment.getExternalStorageDirectory(),"share.jpg");
				try {
					// Copies the captured file into the media store and parses the returned
					// content URI; a FileNotFoundException reports null to returnObjForPhone and
					// leaves the switch.
					uriP = Uri.parse(MediaStore.Images.Media.insertImage(mContext.getContentResolver(), mPhoneSavePath.getAbsolutePath(), null, null));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					if(mCallback != null) mCallback.returnObjForPhone(null);
					break;
				}
				// The content URI is resolved back to a file path; only a non-empty path leads to
				// a decoded bitmap, otherwise the callback gets null.
				String imgPath = ImgUtils.getImagePath((Activity)mContext,uriP);
				obj = new ReturnObj();
				if(!TextUtils.isEmpty(imgPath)){
					mChooseImg = ImgUtils.toBitmap(imgPath);
					obj.bitmap = mChooseImg;
					// failPath here is the camera save file path, not the path resolved from the
					// new media store entry.
					obj.failPath = mPhoneSavePath.getPath();
					if(mCallback != null) mCallback.returnObjForPhone(obj);
					return;
				}
				if(mCallback != null) mCallback.returnObjForPhone(null);
				break;
			case PHOTO_ZOOM:
				// A null intent, as when the picker returns no data, reports null to
				// returnObjForPic.
				if(data == null){
					if(mCallback != null) mCallback.returnObjForPic(null);
					break;
				}
				uri = data.getData();
				if (uri != null) {
					final String imgStr = ImgUtils.getImagePath((Activity)mContext,uri);
					mChooseImg = ImgUtils.toBitmap(imgStr);
					obj = new ReturnObj();
					obj.bitmap = mChooseImg;
					obj.failPath = imgStr;
					if(mCallback != null) mCallback.returnObjForPic(obj);
				}
				break;
			default:
				break;
		}
	}
	
	/**
	 * 返回Obj对象
	 **/
	public class ReturnObj{
		/**
		 * bitmap holds the decoded image and failPath holds the image's file path, either the
		 * camera save file or the gallery item's resolved path.
		 */
		public Bitmap bitmap;
		public String failPath;
	}

	/**
	 * 选择照片(从本地相册中选取照片)CallBack
	 * 将选择好的图片传回给主页面
	 */
	public static interface TakePicAndPhoneCallBack{
		/**
		 * Both methods receive a ReturnObj on success or null on failure, typed as Object, so
		 * implementers must cast.
		 */
		public void returnObjForPhone(Object obj);
		public void returnObjForPic(Object obj);
	}
	
	/**
	 * 压缩传入的图片文件(jpeg)
	 * 并返回压缩之后的图片地址
	 **/
	public static String compressPicFile(String filePic){
		// Compressed bytes come from ImgUtils, and every call writes them to jzgUpPic/toShare.jpg
		// under external storage, replacing the previous output.
		byte[] bytesPIC = ImgUtils.getAndCompressBitmapToByte(filePic);
		String rePath = null;
	    File file = null;
	    FileOutputStream fos = null;
	    BufferedOutputStream bos = null;
	    try {
	      boolean sdCardExist = Environment.getExternalStorageState().equals(
	          android.os.Environment.MEDIA_MOUNTED);
	      File sd = Environment.getExternalStorageDirectory();
	      // Without mounted external storage, the thrown FileNotFoundException is caught below and
	      // the method returns null.
	      if (sdCardExist) {
	        File dirFirstFile = new File(sd.toString()+"/jzgUpPic/");
	        if (!dirFirstFile.exists()) {
				dirFirstFile.mkdirs();
			}
	        file = new File(dirFirstFile.toString(), "toShare.jpg");
	        if (!file.exists()) {
	          file.createNewFile();
	        }
	        fos = new FileOutputStream(file);
	        bos = new BufferedOutputStream(fos);
			bos.write(bytesPIC);
	        bos.flush();
			// rePath is set only after the write and flush succeed, so an IOException at any
			// earlier step leaves the return value null.
			rePath = file.getPath();
	      } else {
	        throw new FileNotFoundException("--File not found exception---");
	      }
	    } catch (FileNotFoundException e) {
	    } catch (IOException e) {
	      System.out.println(e.getMessage());
	    } finally {
	      if (bos != null) {
	        try {
	          bos.close();
	        } catch (IOException e1) {
	          e1.printStackTrace();
	        }
	      }
	      if (fos != null) {
	        try {
	          fos.close();
	        } catch (IOException e1) {
	          e1.printStackTrace();
	        }
	      }
	    }
	    return rePath;
	}

}

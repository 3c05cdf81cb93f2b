/*
 * Renders a label template onto a CanvasView and can capture the result as a bitmap. drawCancle
 * sizes the view at eight pixels per template unit and passes each PrintModelModel to dra, which
 * picks text, barcode or QR code, or picture rendering by the model type. Each renderer builds a
 * bitmap and folds the model's scale into its pixel size. It rotates the bitmap by the model angle
 * through convert, writes the final width and height back to the model, and hands the bitmap to
 * the CanvasView. Pictures given only by URL may be downloaded on a background pool and drawn
 * later, and shot must get the same dimensions as drawCancle to capture the whole canvas.
 */
package cn.dradafen.base.utils;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.widget.RelativeLayout;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.imgloader.LruImageLoader;
import cn.dradafen.base.imgloader.LruImageLoaderUtils;
import cn.dradafen.base.modle.PrintModelModel;
import cn.dradafen.base.widget.canvas.CanvasView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * @Description 画布比例
 */
public class CanvasBitmap {

	/**
	 * Lazily created shared instance; the class keeps no other state, so every caller shares the
	 * same stateless helper.
	 */
	private static CanvasBitmap mInstance = null;

	private CanvasBitmap(){
	}

	public static CanvasBitmap getInstance(){
		if (mInstance == null) {
			mInstance = new CanvasBitmap();
		}
		return mInstance;
	}

	/**
	 * Clears the shared instance so the next getInstance call builds a new one.
	 */
	public void destory() {
		mInstance = null;
	}

	/**
	 * 画布创建类，在此类中初始化模板的各部分，根据每个模板的属性，判断生成图片，文字，表格等信息
	 * @return
	 */
	public CanvasView drawCancle(
		CanvasView canvasView, ArrayList<PrintModelModel> modellist,
		int widthbill, int heightbill) {

		// 根据传入的标签实体进行画布大小设置，width与height的乘数为画布的比例，暂定为8
		canvasView.setLayoutParams(
			new RelativeLayout.LayoutParams(widthbill * 8, heightbill * 8));
		canvasView.setBackgroundColor(Color.WHITE);
		// The view's size and its drawing source both use the factor 8, so a 50 by 30 label
		// becomes a 400 by 240 pixel canvas.
		canvasView.setSource(widthbill * 8, heightbill * 8);
		// A null list is treated like an empty one, so only the white background is set up.
		int modelSize = modellist == null ? 0 : modellist.size();
		for (int i = 0; i < modelSize; i++) {
			final PrintModelModel model = modellist.get(i);
			// 赋值打印模板属性改变的标识符
			model.setTag(i);
			dra(model, canvasView);
		}
		return canvasView;
	}

	/**
	 * 解析模板
	 * @param model
	 * @param canvasView
	 */
	public void dra(PrintModelModel model, CanvasView canvasView) {
		// 角度计算
		model.setAngle(model.getAngle() % 2);
		// The angle was just reduced modulo 2, so an angle of 3 becomes 1, which the renderers
		// multiply by 180 into 180 degrees. Type 1 is text, and type 2 is a code whose codetype 2
		// selects QR while any other value selects a barcode. Type 3 is a picture, and any other
		// type draws nothing.
		switch (model.getType()) {
			// 文本
			case 1:
				// 如果是文本
				drawtext(model, canvasView);
				break;
			case 2: {
				// 条形码或二维码
				Bitmap image = null;
				if (model.getCodetype() == 2) {
					image = drawImageQrcode(model, 0);
				} else {
					image = drawImage(model, 0);
				}
				Paint mPaint = new Paint();// 构建画笔
				mPaint.setAntiAlias(true);// 抗锯齿
				mPaint.setColor(Color.BLACK);// 画笔默认
				// The image is drawn at the model's left and top, which the renderers leave
				// unchanged while they rewrite width and height.
				if (image!=null){
					canvasView.drawImage(model.getLeft(), model.getTop(), image, model, mPaint);
				}
				break;
			}
			// 图片
			case 3:
				// 如果是图片
				drawpic(model, 0, canvasView);
				break;
			default:
				break;
		}
	}

	/**
	 * 模板截图
	 * @param canvasView
	 * @param width
	 * @param height
	 * @return
	 */
	public Bitmap shot(CanvasView canvasView, int width, int height) {
		// Width and height are template units, multiplied by the same factor 8 as drawCancle.
		// RGB_565 has no alpha channel, so the view's white background fills the snapshot.
		Bitmap bitmap = Bitmap.createBitmap(width * 8, height * 8, Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		canvasView.draw(canvas);
		return bitmap;
	}

	/**
	 * 文本打印
	 * @param model
	 * @param canvasview
	 */
	public void drawtext(PrintModelModel model, CanvasView canvasview) {

		 int zuo = model.getLeft();
		 int shang = model.getTop();

		//new一个画笔
		Paint paint = new Paint();

		//设置字体加粗或恢复
		if (model.getFontstyle()==2) {
			paint.setFakeBoldText(true);
		}else {
			paint.setFakeBoldText(false);
		}
		//设置字体大小
		paint.setTextSize(model.getFontsize());
		//存好变量
		String tt=model.getContentvalue();
		//设置空矩形
		Rect bounds = new Rect();
		//返回正确文本的大小，存储在范围内
		paint.getTextBounds(model.getContentvalue(), 0, model.getContentvalue().length(), bounds);

		//设置抗锯齿
		paint.setAntiAlias(true);
		//设置空矩形
		Rect bounds2 = new Rect();
		//返回正确文本的大小，存储在范围内
		paint.getTextBounds(tt, 0, tt.length(), bounds2);

		// The bitmap gets 10 pixels of extra width and 4 of extra height around the measured text,
		// for example 100 by 20 bounds give a 110 by 24 bitmap with the baseline at y 20.
		int wide=bounds.width()+10;
		int high=bounds.height()+4;
		model.setWidth(wide);
		model.setHeight(high);
		// ARGB_4444 keeps the background transparent unless the inverse branch paints it black and
		// switches the text to white.
		Bitmap output=Bitmap.createBitmap(model.getWidth(), model.getHeight(), Config.ARGB_4444);
		Canvas canvas=new Canvas(output);

		//设置黑白
		if(model.isInverse()) {
			canvas.drawColor(Color.BLACK);
			paint.setColor(Color.WHITE);
		}else {
			paint.setColor(Color.BLACK);
		}

		paint.setAntiAlias(true);
		//写字
		canvas.drawText(model.getContentvalue(), 0, model.getHeight()-4, paint);

		//设置角度
		output=convert(output, (int) (model.getAngle() * 180));
		//画上去
		canvasview.drawBitmap(output, zuo, shang,paint, model);
	}

	/**
	 * 条形码打印
	 * @param model
	 * @param copie
	 * @return
	 */
	public Bitmap drawImage(PrintModelModel model, int copie) {
		// Falls back to the fixed all-zero code when ToolString.isItemNo rejects the trimmed
		// content.
		Bitmap bitmap = null;
		String qrcodevlue = "";
		qrcodevlue = "0000000000000";
		// 符码格式 0 UPC-A码  1 ITF码 2  CODE128码

		String contentvalue = model.getContentvalue().trim();
		if(ToolString.getInstance().isItemNo(contentvalue)) {
			// Barcode type 0 passes the content through unchanged, and other types append a
			// computed check digit only when the trimmed content is 12 numeric characters.
			if (model.getBarcodetype() == 0) {
				qrcodevlue = model.getContentvalue();
			} else {
				qrcodevlue = model.getContentvalue();
				// 计算校验码
				if (contentvalue.length() == 12 &&
					ToolString.getInstance().isNumber(contentvalue)) {
					int len = model.getContentvalue().trim().length();
					int jioayan = 0;
					int value[] = new int[len];

					// Digits at even indexes weigh 1 and at odd indexes 3, and the check digit is
					// (10 - sum mod 10) mod 10. For 036000291452 the even digits sum to 14 and the
					// odd digits to 18, times 3 gives 54, for a total of 68, so the digit is 2.
					for (int i = 0; i < len; i++) {
						if (i%2 == 0) {
							// 为偶数
							value[i] = Integer.parseInt(contentvalue.substring(i, i+1)) * 1;
						} else {
							// 为奇数
							value[i] = Integer.parseInt(contentvalue.substring(i, i+1)) * 3;
						}
					}

					for (int i = 0; i < len; i++) {
						jioayan = jioayan + value[i];
					}
					// 检测位
					int jianyangwei = 0;
					// 公式10-求和累加/10的个位，结果为10时取0
					jianyangwei = (10 - (jioayan % 10)) % 10;
					qrcodevlue = qrcodevlue + jianyangwei;
				}
			}
		}

		// The encoder receives the model's current width, height and font size; the bitmap's
		// actual size is then read back rather than assumed.
		bitmap = QRCodeEncoder.syncEncodeBarcode(
			qrcodevlue,
			model.getWidth(),
			model.getHeight(),
			model.getFontsize());

		// 横向缩放
		int bewidth = bitmap.getWidth();
		int beheight = bitmap.getHeight();

		// 纵向缩放比例
		double heightVul = model.getHeight() * 1.0 / beheight;
		// 横向缩放比例
		double widthVul = 1;

		// Only the height is stretched to the model height and the width keeps the encoder's
		// value, so a 300 by 120 result with model height 80 becomes 300 by 80.
		Matrix matrix = new Matrix();
		matrix.postScale((float) widthVul, (float) heightVul); // 长和宽放大缩小的比例
		Bitmap bitmap_2 = Bitmap.createBitmap(bitmap, 0, 0, bewidth, beheight, matrix, false);

		// 放大缩放比例
		double dd = model.getScale();
		// A scale such as 1.5 then enlarges both sides, turning 300 by 80 into 450 by 120.
		if (dd != 1) {
			Matrix matrix1 = new Matrix();
			matrix1.postScale((float) dd, (float) dd); // 长和宽放大缩小的比例
			bitmap_2 = Bitmap.createBitmap(
				bitmap_2, 0, 0, bitmap_2.getWidth(), bitmap_2.getHeight(), matrix1, false);
		}

		// The scale is reset to 1 and the scaled size stored, so a later redraw of the same model
		// does not apply the scale a second time.
		model.setScale(1);
		model.setWidth(bitmap_2.getWidth());
		model.setHeight(bitmap_2.getHeight());

		// 条形码 旋转
		int bang = (int) (model.getAngle() * 180);
		Bitmap bitmapout = bitmap_2;
		// The angle is in half-turns, so 1 gives a 180 degree rotation, and 0 skips convert and
		// keeps the scaled bitmap.
		if (bang != 0) {
			bitmapout = convert(bitmap_2, bang);
		}
		return bitmapout;
	}

	/**
	 * 打印图片字节流-网络
	 */
	public void drawpic(PrintModelModel model, int i, CanvasView canvasview) {

		// 判定是Base64图片数据还是图片地址
		String imgtype = model.getImgDataBase();
		String imgurl = model.getContentvalue();
		// Inline Base64 data takes precedence over the URL, and a model with neither draws
		// nothing.
		if (imgtype == null || imgtype.trim().length() == 0) {
			if (imgurl == null || imgurl.trim().length() == 0) {
				return;
			}

			// A cache hit is drawn right away on the calling thread, while a miss starts an
			// asynchronous download, so that picture reaches the canvas only after the download
			// finishes.
			Bitmap bitmap = LruImageLoader.getInstance().getimagesourceBitmap(imgurl);
			if (bitmap == null) {
				addbitmap(model, i, canvasview);
			} else {
				addbitmap(model, i, canvasview, bitmap);
			}

		} else {
			// If the bytes do not decode to an image, decodeByteArray yields null and the drawing
			// overload skips it.
			byte[] bis = Base64.decode(imgtype.getBytes(), Base64.DEFAULT);
			Bitmap bitmap = BitmapFactory.decodeByteArray(bis, 0, bis.length);
			addbitmap(model, i, canvasview, bitmap);
		}
	}

	/**
	 * Downloads the image on the application's cached thread pool, caches the bytes in the
	 * external cache directory, and then draws through the other overload from that worker thread.
	 */
	private void addbitmap(final PrintModelModel model, final int i, final CanvasView canvasview) {
        //子线程-获取网络图片
        MyApplication.getInstance().cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                InputStream inputStream = null;
                HttpURLConnection urlConnection = null;
                String urlstr = model.getContentvalue();
                // 创建一个URL对象  
                try {
					URL url = new URL(urlstr);
					// 创建一个Http连接
					urlConnection = (HttpURLConnection) url.openConnection();
					// 登录授权只发给本应用的服务器和用户的图片服务器（模板图标的地址），不发给其他地址
					String user = ToolFile.getString("sp_user_name");
					// The stored authorization value is attached only when the URL host matches
					// the host of the application's API base address or the host stored under the
					// current user's snaphost key.
					if (url.getHost().equalsIgnoreCase(Uri.parse(MyApplication.getInstance().getApi()).getHost())
							|| url.getHost().equalsIgnoreCase(Uri.parse(ToolFile.getString(user + "snaphost")).getHost())) {
						urlConnection.setRequestProperty("authorization", ToolFile.getString(user + "authorization"));
					}
					// Connect and read each time out after 5 seconds, which ends in the catch
					// block with nothing drawn.
					urlConnection.setConnectTimeout(5000);
					urlConnection.setReadTimeout(5000);
					urlConnection.connect();
					// Any status other than 200 leaves the model undrawn without an error.
					if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
						// 使用IO流获取数据
						inputStream = urlConnection.getInputStream();

						// 缓存到外部缓存目录
						String pathName = MyApplication.getInstance().getExternalCacheDir() + File.separator + LruImageLoaderUtils.getImageName(urlstr);

						// The same bytes are written to the cache file and decoded, so one network
						// read serves both.
						byte[] readByte = LruImageLoaderUtils.getBytesInputStream(inputStream);
						LruImageLoaderUtils.writeToFile(readByte, pathName);
						Bitmap b = LruImageLoaderUtils.loadImage(readByte, 0);

						inputStream.close();

						addbitmap(model, i, canvasview, b);

					}
				} catch (Exception e) {
					e.printStackTrace();
				}finally {
					// The connection is released and the stream closed on every path, including
					// failures before the response was read.
					if (urlConnection != null) {
						urlConnection.disconnect();
					}
					if(inputStream != null){
						try {
							inputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}


            }
        });
	}

	private void addbitmap(
		final PrintModelModel model, final int i,
		final CanvasView canvasview, Bitmap bitmap) {

		// A null bitmap, from a failed decode or download, draws nothing and leaves the model
		// unchanged.
		if (bitmap != null) {
			Log.e("-------", getBitmapSize(bitmap)+"");
			// 缩放比例
			double dd = model.getScale();
			// 顺时针角度
			double jiaodu = model.getAngle(); // 角度
			// A scale other than 1 sizes the image from the bitmap, for example 200 by 100 at 0.5
			// gives 100 by 50. With scale 1, a width of 0 takes the bitmap's natural size, and any
			// other stored width and height stretch the image to them.
			if (dd != 1) {
				model.setWidth((int) (bitmap.getWidth() * dd));
				model.setHeight((int) (bitmap.getHeight() * dd));
			} else {
				// 需要判断是否赋值了长和宽
				if (model.getWidth() == 0) {
					model.setWidth(bitmap.getWidth());
					model.setHeight(bitmap.getHeight());
				}
			}
			
			int bang = (int) (jiaodu * 180);
			Bitmap bitmapout = Bitmap.createScaledBitmap(
				bitmap, model.getWidth(), model.getHeight(), true);

			// 还原缩放比例
			model.setScale(1);
			// The scale is reset and the final size stored, matching the barcode and QR paths, so
			// redraws keep the same size.
			model.setWidth(bitmapout.getWidth());
			model.setHeight(bitmapout.getHeight());

			// Rotation happens after scaling, so a 180 degree turn keeps the scaled width and
			// height.
			if (bang != 0) {
				bitmapout = convert(bitmapout, bang);
			}

			Paint mPaint = new Paint();// 构建画笔
			mPaint.setAntiAlias(true);// 抗锯齿
			mPaint.setColor(Color.BLACK);// 画笔默认
			if (bitmapout!=null) {
				canvasview.drawImage(model.getLeft(), model.getTop(), bitmapout, model, mPaint);
			}
		}
	}

	/**
	 * 图片字节数
	 * @param bitmap
	 * @return
	 */
	public int getBitmapSize(Bitmap bitmap) {
		// Used only for logging; the branches pick the widest size API available on the running
		// platform.
		Log.e("----",bitmap.getWidth()+"====="+bitmap.getHeight());
		// From API 19 the allocated size is reported, which can exceed the pixel data size when
		// the bitmap's memory is reused.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // API 19
			return bitmap.getAllocationByteCount();
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) { // API 12
			return bitmap.getByteCount();
		}
		// Before API 12, bytes per row times rows gives the pixel data size.
		return bitmap.getRowBytes() * bitmap.getHeight();
	}

	/**
	 * 图片缩放
	 * @param bitmap
	 * @param w
	 * @param h
	 * @return
	 */
	private Bitmap zoomBitmap(Bitmap bitmap, int w, int h) {
		// Scales to exactly w by h, stretching when the aspect ratios differ, and passes a null
		// bitmap through as null.
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Matrix matrix = new Matrix();


		float scaleWidht = ((float) w / width);
		float scaleHeight = ((float) h / height);
		matrix.postScale(scaleWidht, scaleHeight);
		return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
	}

	/**
	 * 二维码生成
	 * @param model
	 * @param copie
	 * @return
	 */
	public Bitmap drawImageQrcode(PrintModelModel model, int copie) {

		// The QR code is encoded as a square whose side is the model's current width.
		Bitmap codehui = QRCodeEncoder.syncEncodeQRCode(model.getContentvalue().trim(), model.getWidth());
		// 放大缩放比例
		double dd = model.getScale();

		Matrix matrix2 = new Matrix();
		// The scale is applied even when it is 1, which then just copies the bitmap.
		matrix2.postScale((float) dd, (float) dd); // 长和宽放大缩小的比例

		Bitmap bitmap_2 = Bitmap.createBitmap(
			codehui, 0, 0, codehui.getWidth(), codehui.getHeight(), matrix2, false);

		// 还原缩放比例
		model.setScale(1);
		model.setWidth(bitmap_2.getWidth());
		model.setHeight(bitmap_2.getHeight());

		// The angle is in half-turns, so 1 rotates 180 degrees, and 0 leaves the scaled QR code
		// unrotated.
		int bang = (int) (model.getAngle() * 180);
		Bitmap bitmapout = bitmap_2;
		if (bang != 0) {
			bitmapout = convert(bitmap_2, bang);
		}
		return bitmapout;
	}

	/**
	 * 根据角度，旋转图片
	 * @param source
	 * @param angle
	 * @return
	 */
	public Bitmap convert(Bitmap source, int angle) {
		Bitmap returnBm = null;
		if (source != null) {
			Matrix matrix = new Matrix();//定义一个矩阵
			try {
				// Rotating around the centre keeps the content centred, and createBitmap enlarges
				// the output to fit turns that are not multiples of 90 degrees.
				matrix.setRotate(
					angle, source.getWidth()/2, source.getHeight()/2);
				returnBm = Bitmap.createBitmap(
					source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
				// The source is recycled once the rotated copy exists, so callers must use only
				// the returned bitmap. If creation fails, the unrotated source comes back still
				// usable.
				source.recycle();
				source = returnBm;
			} catch (Exception e) {
				System.out.print("创建图片失败！" + e);
			}
		}
		return source;
	}
}

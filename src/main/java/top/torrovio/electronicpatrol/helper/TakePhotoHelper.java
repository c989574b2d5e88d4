/*
 * Prepares camera photos: on construction it relaxes the VM StrictMode policy and creates a
 * BGAPhotoHelper that uses a SmartPlus folder under external storage. addTextWatermark returns a
 * copy of a photo with a remark line and the current date and time drawn near its bottom-left.
 * saveBitmap writes a bitmap as JPEG into the same folder, and both methods recycle the bitmap
 * they are given.
 */
package top.torrovio.electronicpatrol.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;

import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

import top.torrovio.foundation.utils.DateTimeUtil;

public class TakePhotoHelper
{
    private BGAPhotoHelper mPhotoHelper;

    private static final String DIR = "SmartPlus";

    private static final String DATE_FORMAT_WM = "yyyy-MM-dd HH:mm";

    public TakePhotoHelper()
    {
        init();
    }

    private void init()
    {
        initPhotoError();
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), DIR);
        mPhotoHelper = new BGAPhotoHelper(takePhotoDir);
    }

    public BGAPhotoHelper getPhotoHelper()
    {
        return mPhotoHelper;
    }


    private void initPhotoError()
    {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    private boolean isEmptyBitmap(Bitmap src)
    {
        return src == null || src.getWidth() == 0 || src.getHeight() == 0;
    }

    public Bitmap addTextWatermark(Bitmap src, int textSize, int color, String remark)
    {
        if (isEmptyBitmap(src))
        {
            return null;
        }

        // An empty or null remark is replaced with a fixed Chinese label meaning unknown location.
        if (TextUtils.isEmpty(remark))
        {
            remark = "未知地点";
        }
        // 生成水印的位图，与原来位图的大小一致
        Bitmap newBitmap = src.copy(src.getConfig(), true);
        // 创建画笔
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 创建一个Canvas对象
        Canvas canvas = new Canvas(newBitmap);

        p.setColor(color);

        // 设置画笔的文字大小
        p.setTextSize(textSize);
        // With textSize 40 on a 1000 px tall bitmap, both lines start at x 40, the remark baseline
        // sits at 840 and the date baseline at 920.
        float padding = textSize;
        // 在画布上画一段文字
        canvas.drawText(remark, padding, newBitmap.getHeight() - padding * 4, p);
        canvas.drawText(DateTimeUtil.formatDate(new Date(), DATE_FORMAT_WM), padding, newBitmap.getHeight() - padding * 2, p);
        // 回收位图
        if (!src.isRecycled())
        {
            src.recycle();
        }
        return newBitmap;
    }

    /**
     * Writes a JPEG at quality 80 to SmartPlus/fileName, then recycles the bitmap. The folder is
     * not created here. On an IOException the trace is printed, the bitmap is left unrecycled and
     * false is returned.
     */
    public boolean saveBitmap(String fileName, Bitmap bitmap)
    {
        File dir = new File(Environment.getExternalStorageDirectory(), DIR);
        File file = new File(dir, fileName);

        try
        {
            // An existing file with the same name is overwritten.
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();
            if (!bitmap.isRecycled())
            {
                bitmap.recycle();
            }
            return true;
        } catch (IOException e)
        {
            e.printStackTrace();
            return false;
        }
    }
}

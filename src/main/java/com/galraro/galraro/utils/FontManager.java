/*
 * Turns string resources into icon glyphs drawn with an icon font from the app assets, either as
 * TextView text or as bitmaps and drawables. Every entry point reads the resource, splits it on
 * underscores, maps the second part to a font file through setFontStyle, and picks a color from
 * the optional third part or the color resource. Bitmap sizes come from a fixed 100x100 canvas or
 * from one of the dimension tables, whose row is chosen by the screen width. The application
 * context from MyApplication is used for all resource, asset and window lookups.
 */
package com.galraro.galraro.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.MyApplication;

/**
 * Renders Font Awesome icons from string resources.
 *
 * Each resource string has the form "glyph_style[_color]", where style is one of
 * light, solid, brand or regular, and the optional color is a parseable color string
 * that overrides the given color resource.
 */
public class FontManager {

    /**
     * FontString is a path relative to the assets root, as returned by setFontStyle, and the
     * typeface is created again on each call.
     */
    private static Typeface getTypeface (Context context, String FontString){

        return Typeface.createFromAsset(context.getAssets(), FontString);

    }

    /**
     * Draws the glyph as text at a fixed size of 20, which TextView treats as scaled pixels.
     */
    public static void setTextFromFontAwesome (TextView textView, Integer Symbol, int ColorID) {
        String FontString = null, tmp;
        String id = MyApplication.getAppContext().getString(Symbol);
        // The resource string must contain at least one underscore, since index 1 is read without
        // a check and a missing style part throws.
        String AwesomeID[] = id.split("_");

        FontString = setFontStyle(AwesomeID[1]);

        textView.setTypeface(FontManager.getTypeface(MyApplication.getAppContext(), FontString));
        textView.setText(String.valueOf(AwesomeID[0]));
        textView.setTextSize(20);

        // split never yields null entries, so if a third part exists it is parsed as a color; if
        // it does not, reading index 2 throws and the catch uses ColorID instead.
        try {
            tmp = AwesomeID[2];

            if (tmp != null)
                textView.setTextColor(Color.parseColor(AwesomeID[2]));

            else
                textView.setTextColor(MyApplication.getAppContext().getResources().getColor(ColorID));

        } catch (IndexOutOfBoundsException e) {
            textView.setTextColor(MyApplication.getAppContext().getResources().getColor(ColorID));
        }

    }


    /**
     * Renders the glyph through setBitmapFromFontAwesomeString, so textSize becomes the paint text
     * size on a 100x100 bitmap.
     */
    public static void setFontAwesomeOnImageView (ImageView imageView, Integer Symbol, int ColorID, int textSize) {



        // A null view or an empty resource string skips drawing entirely, leaving the ImageView as
        // it was.
        if (imageView != null && !TextUtils.isEmpty(MyApplication.getAppContext().getResources().getString(Symbol))) {
            Bitmap mBitmap = setBitmapFromFontAwesomeString(Symbol, ColorID, textSize);

            imageView.setImageBitmap(mBitmap);
        }

    }

    /**
     * Rows follow the same five-column layout as the other dimension tables and the same width
     * bands as setBitmapFromFontAwesomeArray.
     */
    public static int[][] textView_drawable_next_FontAwesome_Dimen = {
            {40, 40 , 3 , 30 , 30 },
            {50, 50 , 3 , 40 , 40 },
            {70, 70 , 8 , 60 , 50 },
            {100, 100 , 5, 90 , 60},
    };

    /**
     * Uses the back-arrow resource with Toolbar_Back_Fontawesome_Dimen, so its size depends on
     * screen width.
     */
    public static   Drawable setBackArrowOnToolbar (int ColorID) {

        Bitmap mBitmap = setBitmapFromFontAwesomeArray(R.string.font_awesome_back_arrow, ColorID
                , Toolbar_Back_Fontawesome_Dimen);

        return setDrawableFromFontAwesomeBitmap(mBitmap);
    }

    /**
     * Unlike setBitmapFromFontAwesomeArray, the bitmap size and text position are fixed and only
     * the text size varies.
     */
    public static Bitmap setBitmapFromFontAwesomeString (Integer Symbol, int ColorID, int drawableSize) {
        String FontString = null , tmp;
        String id = MyApplication.getAppContext().getString(Symbol);
        String AwesomeID[] = id.split("_");


        // The canvas is always 100x100 pixels, so a large drawableSize can push the glyph past the
        // right or bottom edge.
        Bitmap mBitmap = Bitmap.createBitmap(100, 100,
                Bitmap.Config.ARGB_8888);

        Canvas mCanvas = new Canvas(mBitmap);

        Paint mPaint = new Paint(); // Anti-aliased to avoid jagged edges
        mPaint.setAntiAlias(true);
        mPaint.setSubpixelText(true);

        FontString = setFontStyle(AwesomeID[1]);

        Typeface mTypeface = FontManager.getTypeface(MyApplication.getAppContext(), FontString);

        try {
            tmp = AwesomeID[2];

            if (tmp != null)
                mPaint.setColor(Color.parseColor(tmp));
            else
               mPaint.setColor(MyApplication.getAppContext().getResources().getColor(ColorID));

        } catch (IndexOutOfBoundsException e) {
            mPaint.setColor(MyApplication.getAppContext().getResources().getColor(ColorID));
        }

         // Set the new typeface(Icon Pack)
        mPaint.setTypeface(mTypeface);

        mPaint.setStyle(Paint.Style.FILL);
        // The glyph is drawn with its baseline at y 80 and its left edge at x 10, so the text size
        // should stay near or below 80 to fit.
        mPaint.setTextSize (drawableSize);

        // Draw it
        mCanvas.drawText(String.valueOf(AwesomeID[0]), 10, 80, mPaint);

        return mBitmap;
    }

    /**
     * Consumed by setBackArrowOnToolbar; the last row gives a text size of 100 on a 100-pixel-high
     * bitmap.
     */
    public static int[][] Toolbar_Back_Fontawesome_Dimen = {
            {40, 40,5,35,35},
            {60, 60,5,50,50},
            {80, 80,5,70,70},
            {100, 100,5,90,100}
    };

    public static int[][] Cart_Done_FontAwesome_Dimen = {
            {60,60,3,50,48}, {80,80,3,70,64}, {120,120,8,105,91}, {150,150,5,130,120},
    };

    public static int[][] Payment_Method_FontAwesome_Dimen = {
            {60,60,3,50,50}, {80,80,5,60,62}, {120,120,7,95,87}, {150,150,8,120,120},
    };

    public static int[][] Cart_MenuScreen_FontAwesome_Dimen = {
            {50,50,12,35,28}, {80,80,13,60,55}, {120,120,15,95,75}, {150,150,22,110,102},
    };

    public static int[][] Search_Copy_FontAwesome_Dimen = {
            {40,40,3,30,30}, {50,50,3,40,40}, {70,70,8,60,60}, {100,100,5,90,90},
    };

    public static int[][] Share_FontAwesome_Dimen = {
            {60,60,20,50,43},
            {80,80,10,70,55},
            {120,120,20,105,80},
            {150,150,20,130,110}
    };

    public static int[][] QR_FontAwesome_Dimen = {
            {60,60,5,50,57},
            {80,80,12,63,65},
            {120,120,15,100,100},
            {150,150,18,130,130}
    };

    /**
     * All four rows are identical, so this icon is the same size on every screen width.
     */
    public static int[][] LocationPin_FontAwesome_Dimen = {
            {80,80,7,60,60},
            {80,80,7,60,60},
            {80,80,7,60,60},
            {80,80,7,60,60}
    };

    public static int[][] Fab_CLose_FontAwesome_Dimen = {
              {40,40,5,35,40},
              {60,60,6,52,55},
              {80,80,6,70,80},
              {100,100,8,90,100}
    };

    public static int[][] Fab_pencil_FontAwesome_Dimen = {
            {50,50,12,35,28}, {80,80,13,60,55}, {120,120,18,95,80}, {150,150,25,110,102},
    };

    public static int[][] Fab_loyalty_cart_icon_FontAwesome_Dimen = {
            {50,50,12,35,28}, {80,80,13,60,55}, {120,120,18,95,80}, {150,150,25,110,102},
    };

    /**
     * Each row of FontDimen is {bitmap width, bitmap height, text x, text y, text size},
     * chosen by the screen width in pixels.
     */
        public static Bitmap setBitmapFromFontAwesomeArray (Integer Symbol, int ColorID, int[][] FontDimen) {


        // FontDimen must have at least four rows of five values each, because the branches below
        // index rows 0 to 3 and columns 0 to 4.
        String FontString = null, tmp;
        String      id = MyApplication.getAppContext().getString(Symbol);
        String      AwesomeID[] = id.split("_");

        DisplayMetrics mMetrics = new DisplayMetrics();

        ((WindowManager)MyApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE)).
                getDefaultDisplay().getMetrics(mMetrics);

        // widthPixels is the display width in the current orientation, so rotating the device can
        // select a different row.
        int MobileWidth = mMetrics.widthPixels; // Device Resolution ! Set base on it.


        int Bitmap_Width = 0,Bitmap_Height = 0,text_X = 0,text_Y = 0,font_S = 0;


        // For example, a width of 1080 falls in the 1071 to 1390 band and uses row 2, which in
        // Cart_Done_FontAwesome_Dimen gives a 120x120 bitmap with text at (8, 105) and size 91.
        if (MobileWidth >= 450 && MobileWidth <= 710) {

            Bitmap_Width = FontDimen[0][0] ;
            Bitmap_Height= FontDimen[0][1];
            text_X= FontDimen[0][2];
            text_Y = FontDimen[0][3];
            font_S  = FontDimen[0][4];

        }
        else if (MobileWidth >= 711 && MobileWidth <= 1070) {

            Bitmap_Width = FontDimen[1][0] ;
            Bitmap_Height= FontDimen[1][1];
            text_X= FontDimen[1][2];
            text_Y = FontDimen[1][3];
            font_S  = FontDimen[1][4];
        }
        else if (MobileWidth >= 1071 && MobileWidth <= 1390) {

            Bitmap_Width = FontDimen[2][0] ;
            Bitmap_Height= FontDimen[2][1];
            text_X= FontDimen[2][2];
            text_Y = FontDimen[2][3];
            font_S  = FontDimen[2][4];
        }
        else {
            // Any other width, including below 450

            Bitmap_Width = FontDimen[3][0] ;
            Bitmap_Height= FontDimen[3][1];
            text_X= FontDimen[3][2];
            text_Y = FontDimen[3][3];
            font_S  = FontDimen[3][4];
        }

        // Width and height must be positive, or Bitmap.createBitmap throws.
        Bitmap mBitmap = Bitmap.createBitmap (Bitmap_Width, Bitmap_Height,
                Bitmap.Config.ARGB_8888);

        Canvas mCanvas = new Canvas(mBitmap);

        Paint mPaint = new Paint(); // Anti-aliased to avoid jagged edges
        mPaint.setAntiAlias(true);
        mPaint.setSubpixelText(true);

        FontString = setFontStyle(AwesomeID[1]);

        Typeface mTypeface = FontManager.getTypeface(MyApplication.getAppContext(), FontString);

        try {
            tmp = AwesomeID[2];

            if (tmp != null)
                mPaint.setColor(Color.parseColor(AwesomeID[2]));
            else
                mPaint.setColor(MyApplication.getAppContext().getResources().getColor(ColorID));

        } catch (IndexOutOfBoundsException e) {
            mPaint.setColor(MyApplication.getAppContext().getResources().getColor(ColorID));
        }

        mPaint.setTypeface(mTypeface);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize (font_S);

           // text_Y is the text baseline rather than the top of the glyph, so it has to leave room
           // above for the glyph height.
           mCanvas.drawText(String.valueOf(AwesomeID[0]), text_X, text_Y, mPaint);

        return mBitmap;
    }

    /**
     * The drawable uses the app resources, so its density scaling follows the application display
     * metrics.
     */
    public static Drawable setDrawableFromFontAwesomeBitmap (Bitmap mBitmap) {

        Drawable mDrawable = new BitmapDrawable(MyApplication.getAppContext().getResources(), mBitmap);

        return mDrawable;
    }

    // Maps a style name to its font asset; unknown styles use the regular font
    public static String setFontStyle(String FontStringID) {
        // The default applies to a null style, to "regular", and to any style name the switch does
        // not list.
        String mString = "fa_6.1.1_regular_400.otf";

        if (FontStringID != null) {
            try {
                // Matching is case-sensitive, so a value such as "Solid" falls back to the regular
                // font.
                switch (FontStringID) {
                    case "light":
                        mString = "fa_6.1.1_light_300.otf";
                        break;

                    case "solid":
                        mString = "fa_6.1.1_solid_900.otf";
                        break;

                    case "brand":
                        mString = "fa_6.1.1_brand_400.otf";
                        break;

                    case "regular":
                        break;
                }

            } catch (IndexOutOfBoundsException e) {
                // Skip Case
            }
        }
        
        
        return mString;
    }

    /**
     * Unlike setTextFromFontAwesome, any color part in the resource string is ignored and ColorID
     * is always applied.
     */
    public static void setFontAwesomeToTextView (TextView textView, Integer Symbol
            , int ColorID, int textSize) {
        String FontString = null;
        String id =     MyApplication.getAppContext().getString(Symbol);
        String AwesomeID[] = id.split("_");

         FontString = setFontStyle(AwesomeID[1]);

        textView.setTypeface(FontManager.getTypeface(MyApplication.getAppContext(), FontString));
        textView.setText(String.valueOf(AwesomeID[0]));
        // textSize is in scaled pixels, the TextView default unit.
        textView.setTextSize(textSize);

        textView.setTextColor(MyApplication.getAppContext().getResources().getColor(ColorID));

    }


    /**
     * Wraps the fixed 100x100 bitmap from setBitmapFromFontAwesomeString, so drawableSize sets the
     * glyph size and not the drawable bounds.
     */
    public static Drawable getDrawableFromFontAwesomeString (int Symbol, int ColorID, int drawableSize) {

        Drawable mDrawable = new BitmapDrawable(MyApplication.getAppContext().getResources(),
                            setBitmapFromFontAwesomeString(Symbol, ColorID, drawableSize));

        return mDrawable;
    }
}

/*
 * Draws images, text, digit strings, lines, rectangles and circles for one Window, and passes each
 * call on to the GLRender singleton. Positions go through the window's matrix d_win.d_matrix.
 * Scales are multiplied by d_win.d_realityDate.scale, rotations are added to its angle, and ARGB
 * colours are multiplied channel by channel with its colour. The fields temp, d_scale and d_colour
 * are scratch storage that every call reuses, so their contents hold only until the next draw.
 * Text is rendered once per distinct string into a bitmap-backed Image and kept in a static cache
 * that all instances share.
 */
package com.t3.t3window;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import com.t3.t3opengl.Colour;
import com.t3.t3opengl.GLRender;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.Imageset;
import com.t3.t3opengl.Rect;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.Texture;
import com.t3.t3opengl.Vector2;

import java.util.HashMap;

public class Graphics {
    /**
     * Window whose matrix and d_realityDate (scale, angle, colour) every drawing call reads.
     */
    Window d_win;
    Vector2 temp;
    Vector2 d_scale;
    Colour d_colour;
    /**
     * Digits of the number being drawn by drawNumber, least significant first. Ten slots are
     * enough for every digit of a non-negative int, whose largest value, 2147483647, has ten
     * digits.
     */
    int num_table[];
    Rect d_rec;
    /**
     * Width of one digit glyph: the strip image's width divided by ten.
     */
    float num_width;
    int num_cnt;
    /**
     * Blend mode values that setBlend forwards to GLRender.
     */
    public static final int BM_NONE = 0;
    public static final int BM_NORMAL = 1;
    public static final int BM_PARTICLE = 2;
    public static final int BM_COPY = 3;
    public Graphics(Window win) {
        d_win = win;
        temp = new Vector2();
        d_scale = new Vector2();
        d_colour = new Colour();
        num_table = new int[10];
        d_rec = new Rect();
        num_width = 0.0f;
        num_cnt = 0;
    }
    /**
     * The anchor values go to GLRender unchanged, in image pixels, whereas drawImagef treats them
     * as fractions of the image size.
     */
    public void drawImage(Image im, float x, float y, float anchor_x, float anchor_y, float scale_x, float scale_y, float rotate,
                                           int colour) {
        if (im == null)
            return;
        temp.setXY(x, y);
        // Maps the point in place from window coordinates through the window's matrix.
        d_win.d_matrix.Multiply(d_win.d_matrix, temp, temp);
        d_scale.d_x = d_win.d_realityDate.scale.d_x * scale_x;
        d_scale.d_y = d_win.d_realityDate.scale.d_y * scale_y;
        Colour c = d_win.d_realityDate.colour;
        // Unpacks the int into its channels, then multiplies each channel by the window's colour,
        // so the window tints everything drawn in it.
        d_colour.setARGB(colour);
        d_colour.setARGB(d_colour.d_alpha * c.d_alpha, d_colour.d_red * c.d_red,
                d_colour.d_green * c.d_green, d_colour.d_blue * c.d_blue);
        GLRender.getSingleton().drawImage(im, temp.d_x, temp.d_y, anchor_x, anchor_y, d_scale.d_x, d_scale.d_y,
                rotate + d_win.d_realityDate.angle, d_colour.d_argb);
    }
    /**
     * The anchors are fractions of the image size: an anchor of 0.5, 0.5 on a 200x100 image
     * becomes 100, 50, so the image is drawn centred on x, y.
     */
    public void drawImagef(Image im, float x, float y, float anchor_x, float anchor_y, float scale_x, float scale_y, float rotate,
                                           int colour) {
        if (im == null)
            return;
        temp.setXY(x, y);
        d_win.d_matrix.Multiply(d_win.d_matrix, temp, temp);
        d_scale.d_x = d_win.d_realityDate.scale.d_x * scale_x;
        d_scale.d_y = d_win.d_realityDate.scale.d_y * scale_y;
        Colour c = d_win.d_realityDate.colour;
        d_colour.setARGB(colour);
        d_colour.setARGB(d_colour.d_alpha * c.d_alpha, d_colour.d_red * c.d_red,
                d_colour.d_green * c.d_green, d_colour.d_blue * c.d_blue);
        GLRender.getSingleton().drawImage(im, temp.d_x, temp.d_y, anchor_x * im.width(), anchor_y * im.height(), d_scale.d_x, d_scale.d_y,
                rotate + d_win.d_realityDate.angle, d_colour.d_argb);
    }
    /**
     * Draws only the rec region of the image, with the anchor given in pixels as in the full-image
     * version.
     */
    public void drawImage(Image im, Rect rec, float x, float y, float anchor_x, float anchor_y, float scale_x, float scale_y,
                                           float rotate, int colour) {
        if (im == null)
            return;
        temp.setXY(x, y);
        d_win.d_matrix.Multiply(d_win.d_matrix, temp, temp);
        d_scale.d_x = d_win.d_realityDate.scale.d_x * scale_x;
        d_scale.d_y = d_win.d_realityDate.scale.d_y * scale_y;
        Colour c = d_win.d_realityDate.colour;
        d_colour.setARGB(colour);
        d_colour.setARGB(d_colour.d_alpha * c.d_alpha, d_colour.d_red * c.d_red,
                d_colour.d_green * c.d_green, d_colour.d_blue * c.d_blue);
        GLRender.getSingleton().drawImage(im, rec, temp.d_x, temp.d_y, anchor_x, anchor_y, d_scale.d_x, d_scale.d_y,
                rotate + d_win.d_realityDate.angle, d_colour.d_argb);
    }
    public void drawImagef(Image im, Rect rec, float x, float y, float anchor_x, float anchor_y, float scale_x, float scale_y,
              float rotate, int colour) {
        if (im == null)
            return;
        temp.setXY(x, y);
        d_win.d_matrix.Multiply(d_win.d_matrix, temp, temp);
        d_scale.d_x = d_win.d_realityDate.scale.d_x * scale_x;
        d_scale.d_y = d_win.d_realityDate.scale.d_y * scale_y;
        Colour c = d_win.d_realityDate.colour;
        d_colour.setARGB(colour);
        d_colour.setARGB(d_colour.d_alpha * c.d_alpha, d_colour.d_red * c.d_red,
                d_colour.d_green * c.d_green, d_colour.d_blue * c.d_blue);
        // The anchor fractions are scaled by the size of the rec region, not of the whole image.
        GLRender.getSingleton().drawImage(im, rec, temp.d_x, temp.d_y, anchor_x * rec.getWidth(), anchor_y * rec.getHeight(), d_scale.d_x,
                d_scale.d_y, rotate + d_win.d_realityDate.angle, d_colour.d_argb);
    }
    /**
     * Draws at the top-left anchor with unit scale and no rotation, using colour -1 (0xFFFFFFFF,
     * every bit set).
     */
    public void drawImage(Image im, float x, float y) {
        drawImage(im, x, y, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, -1);
    }
    /**
     * The transformed point is written to temp, so the caller's vec is left unchanged. The Colour
     * object's channels are multiplied directly, with no unpacking from an int.
     */
    public void drawImage(Image im, Vector2 vec, Vector2 anchor, Vector2 scale, float rotate,
                                           Colour colour) {
        if (im == null)
            return;
        d_win.d_matrix.Multiply(d_win.d_matrix, vec, temp);
        d_scale.d_x = scale.d_x * d_win.d_realityDate.scale.d_x;
        d_scale.d_y = scale.d_y * d_win.d_realityDate.scale.d_y;
        Colour c = d_win.d_realityDate.colour;
        d_colour.setARGB(colour.d_alpha * c.d_alpha, colour.d_red * c.d_red,
                colour.d_green * c.d_green, colour.d_blue * c.d_blue);
        GLRender.getSingleton().drawImage(im, temp.d_x, temp.d_y, anchor.d_x, anchor.d_y, d_scale.d_x, d_scale.d_y,
                rotate + d_win.d_realityDate.angle, d_colour.d_argb);
    }
    public void drawImage(Image im, Rect rect, Vector2 vec, Vector2 anchor, Vector2 scale, float rotate, Colour colour) {
        if (im == null)
            return;
        d_win.d_matrix.Multiply(d_win.d_matrix, vec, temp);
        d_scale.d_x = scale.d_x * d_win.d_realityDate.scale.d_x;
        d_scale.d_y = scale.d_y * d_win.d_realityDate.scale.d_y;
        Colour c = d_win.d_realityDate.colour;
        d_colour.setARGB(colour.d_alpha * c.d_alpha, colour.d_red * c.d_red,
                colour.d_green * c.d_green, colour.d_blue * c.d_blue);
        GLRender.getSingleton().drawImage(im, rect, temp.d_x, temp.d_y, anchor.d_x, anchor.d_y, d_scale.d_x, d_scale.d_y,
                rotate + d_win.d_realityDate.angle, d_colour.d_argb);
    }
    /**
     * Uses two new vectors instead of temp because both endpoints must be kept at once. The line
     * width is passed on without the window scale.
     */
    public void drawLine(float x1, float y1, float x2, float y2, float width, Colour colour) {
        Vector2 temp1 = new Vector2(x1, y1);
        Vector2 temp2 = new Vector2(x2, y2);
        d_win.d_matrix.Multiply(d_win.d_matrix, temp1, temp1);
        d_win.d_matrix.Multiply(d_win.d_matrix, temp2, temp2);
        Colour c = d_win.d_realityDate.colour;
        d_colour.setARGB(colour.d_alpha * c.d_alpha, colour.d_red * c.d_red,
                colour.d_green * c.d_green, colour.d_blue * c.d_blue);
        GLRender.getSingleton().drawLine(temp1.d_x, temp1.d_y, temp2.d_x, temp2.d_y, width, d_colour.d_argb);
    }
    /**
     * Each of the four corners is mapped through the window matrix separately and passed on in the
     * order given.
     */
    public void drawRect(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4, int colour) {
        Vector2 temp1 = new Vector2(x1, y1);
        Vector2 temp2 = new Vector2(x2, y2);
        Vector2 temp3 = new Vector2(x3, y3);
        Vector2 temp4 = new Vector2(x4, y4);
        d_win.d_matrix.Multiply(d_win.d_matrix, temp1, temp1);
        d_win.d_matrix.Multiply(d_win.d_matrix, temp2, temp2);
        d_win.d_matrix.Multiply(d_win.d_matrix, temp3, temp3);
        d_win.d_matrix.Multiply(d_win.d_matrix, temp4, temp4);
        Colour c = d_win.d_realityDate.colour;
        d_colour.setARGB(colour);
        d_colour.setARGB(d_colour.d_alpha * c.d_alpha, d_colour.d_red * c.d_red,
                d_colour.d_green * c.d_green, d_colour.d_blue * c.d_blue);
        GLRender.getSingleton().drawRect(temp1.d_x, temp1.d_y, temp2.d_x, temp2.d_y, temp3.d_x, temp3.d_y, temp4.d_x, temp4.d_y,
                d_colour.d_argb);
    }
    /**
     * Splits number into decimal digits and draws each one as image digit + 1 of im's imageset,
     * left to right, all at the same mapped point. Each glyph is moved by changing its anchor
     * offset rather than its position.
     */
    public void drawNumber(Image im, float x, float y, float anchor_x, float anchor_y, float scale_x, float scale_y, float rotate,
                           int number, float interval, int colour) {
        if(im==null)
            return;
        Imageset imset = im.getImageset();
        num_width = im.width() / 10.0f;
        num_cnt = 0;
        // A do-while loop, so that 0 still produces one digit.
        do {
            num_table[num_cnt] = number % 10;
            number /= 10;
            num_cnt++;
        } while (number != 0);
        temp.setXY(x, y);
        d_win.d_matrix.Multiply(d_win.d_matrix, temp, temp);
        d_scale.d_x = d_win.d_realityDate.scale.d_x * scale_x;
        d_scale.d_y = d_win.d_realityDate.scale.d_y * scale_y;
        Colour c = d_win.d_realityDate.colour;
        d_colour.setARGB(colour);
        d_colour.setARGB(d_colour.d_alpha * c.d_alpha, d_colour.d_red * c.d_red,
                d_colour.d_green * c.d_green, d_colour.d_blue * c.d_blue);
        // Example: number 305 gives num_table {5,0,3} and num_cnt 3. With a 100-pixel strip
        // (num_width 10), interval 2 and anchor_x 0.5, the total width is 3*12-2 = 34, and the x
        // anchors are 17, 5 and -7 for the digits 3, 0 and 5, which steps each digit 12 pixels to
        // the right.
        for (int i = 0; i < num_cnt; i++)
            GLRender.getSingleton().drawImage(imset.getImage(num_table[num_cnt - 1 - i] + 1), temp.d_x, 
            	temp.d_y, (num_cnt*(num_width+interval)-interval)*anchor_x - i*(num_width+interval), 
            	im.height()*anchor_y,d_scale.d_x, d_scale.d_y,
                d_win.d_realityDate.angle + rotate, d_colour.d_argb);
    }
    /**
     * The points go to GLRender as computed, without the window matrix or scale. Only the window
     * colour is applied.
     */
    public void drawCircle(float x, float y, float radius, int section, float width, int colour) {
        // Example: section 4 gives 90-degree steps through 0, 90, 180 and 270 degrees. A section
        // of 0 makes frag Infinity, and the loop draws nothing.
        float frag = 360.f / section;
        float angle = 0.0f;
        Colour c = d_win.d_realityDate.colour;
        d_colour.setARGB(colour);
        d_colour.setARGB(d_colour.d_alpha * c.d_alpha, d_colour.d_red * c.d_red,
                d_colour.d_green * c.d_green, d_colour.d_blue * c.d_blue);
        for (int i = 0; i < section; i++) {
            float start_x = (float) Math.cos(T3Math.DegToRad(angle)) * radius + x;
            // The sine is negated, so the y offset has the opposite sign to the usual maths
            // convention.
            float start_y = (float) -Math.sin(T3Math.DegToRad(angle)) * radius + y;
            angle += frag;
            float end_x = (float) Math.cos(T3Math.DegToRad(angle)) * radius + x;
            float end_y = (float) -Math.sin(T3Math.DegToRad(angle)) * radius + y;
            GLRender.getSingleton().drawLine(start_x, start_y, end_x, end_y, width, d_colour.d_argb);
        }
    }
    /**
     * Maps a text string to its rendered Image. Being static, it is shared by every Graphics
     * instance and never cleared here.
     */
    private static HashMap<String, Image> textCache = new HashMap<String, Image>();
    /**
     * Renders through getText with normal alignment, then draws the bitmap from its top-left
     * corner at x, y, tinted by color.
     */
    public void drawText(String text, float x, float y, int width, int height, float textSize, int color) {
    	Image im = getText(text, width, height, textSize, Layout.Alignment.ALIGN_NORMAL);
    	drawImagef(im, x, y, 0, 0, 1, 1, 0, color);
    }
    public void drawText(String text, float x, float y, int width, int height, float textSize, int color, Layout.Alignment alignment) {
    	Image im = getText(text,  width,  height, textSize, alignment);
    	drawImagef(im, x, y, 0, 0, 1, 1, 0, color);
    }
    /**
     * Returns the cached Image for text if one exists; on a hit, width, height, textSize and align
     * are not used. Otherwise it draws the text into a new width x height ARGB_8888 bitmap, wraps
     * the bitmap in a Texture-backed Image and caches it.
     */
    public static Image getText(String text, int width, int height, float textSize, Layout.Alignment align) {
    	Image im = null;
    	if (textCache.containsKey(text)) {
    		im = textCache.get(text);
    	} else {
    		Log.d("debug", "create text="+text);
    		Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            TextPaint p = new TextPaint();
            p.setAntiAlias(true);
            p.setTextSize(textSize);
            // Draws the text in white (-1) so that the colour passed to drawImagef at draw time
            // decides the final colour.
            p.setColor(-1);
            // Wraps lines at width, with a line-spacing multiplier of 1 and no extra spacing. Text
            // taller than height is cut off by the bitmap's edge.
            StaticLayout layout = new StaticLayout(text, p, width, align, 1.0f, 0, false);
            layout.draw(canvas);
            im = new Image(text, 0, 0, width, height, new Texture(bmp));
            textCache.put(text, im);
    	}
    	return im;
    }
    /**
     * Maps the corner through the window matrix and scales the size by the window scale, then
     * truncates all four values to ints for GLRender.
     */
    public void Scissor(int x, int y, int w, int h) {
        temp.setXY(x, y);
        d_win.d_matrix.Multiply(d_win.d_matrix, temp, temp);
        d_scale.d_x = w * d_win.d_realityDate.scale.d_x;
        d_scale.d_y = h * d_win.d_realityDate.scale.d_y;
        GLRender.getSingleton().Scissor((int) temp.d_x, (int) temp.d_y, (int) d_scale.d_x, (int) d_scale.d_y);
    }
    public void DisableScissor() {
        GLRender.getSingleton().DisableScissor();
    }
    public void setBlend(int mode) {
        GLRender.getSingleton().setBlend(mode);
    }
}

/*
 * A view that paints one filled circle in the color given by the first attribute of its
 * CircleIndicators styleable, black when that attribute is absent.
 */
package com.ralsazo.oua.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ralsazo.oua.R;

public class CircleIndicators  extends View {

    Paint p;
    int color;

    public CircleIndicators(Context context){
        this(context,null);
    }
    public CircleIndicators(Context context,AttributeSet attrs){
        this(context,attrs,0);
    }
    public CircleIndicators(Context context,AttributeSet attrs,int defStyle){
        super(context,attrs,defStyle);
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,R.styleable.CircleIndicators,0,0);
        try{
            // The color is read before init builds the Paint, so init must stay after this block;
            // the finally recycles the TypedArray even if reading fails.
            color = typedArray.getColor(0,Color.BLACK);
        }finally {
            typedArray.recycle();
        }
        init();
    }
    public void init(){

        p = new Paint();
        p.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            // Centered at (height/2, width/2) with radius width/2, so on a square view the circle
            // exactly fills it.
            canvas.drawCircle(getHeight()/2, getWidth()/2, getWidth()/2, p);
        }

    }


}

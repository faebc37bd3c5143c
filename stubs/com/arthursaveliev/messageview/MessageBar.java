// A stand-in for MessageBar (com.arthursaveliev.messageview), which no registry here serves.
package com.arthursaveliev.messageview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar at the bottom of an activity that pages through message views, with one indicator dot per
 * page (the current one in the selected tint, scaled by the item scale) when there is more than
 * one. With a custom view, that layout is the bar's frame and the pages go inside it.
 */
public class MessageBar {

    private MessageBar() {
    }

    public static class Builder {

        private final Activity activity;
        private final List<View> messages = new ArrayList<>();
        private int backgroundColor = Color.WHITE;
        private int indicatorTint = Color.LTGRAY;
        private int indicatorSelectedTint = Color.DKGRAY;
        private float indicatorItemScale = 1f;
        private int customViewRes;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder addMessages(List<? extends View> views) {
            messages.addAll(views);
            return this;
        }

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder setIndicatorTint(int color) {
            indicatorTint = color;
            return this;
        }

        public Builder setIndicatorSelectedTint(int color) {
            indicatorSelectedTint = color;
            return this;
        }

        public Builder setIndicatorItemScale(float scale) {
            indicatorItemScale = scale;
            return this;
        }

        public Builder setCustomView(int layoutRes) {
            customViewRes = layoutRes;
            return this;
        }

        public MessageBar show() {
            ViewGroup content = activity.findViewById(android.R.id.content);
            LinearLayout column = new LinearLayout(activity);
            column.setOrientation(LinearLayout.VERTICAL);

            ViewPager pager = new WrapContentViewPager(activity);
            pager.setOffscreenPageLimit(Math.max(1, messages.size()));
            pager.setAdapter(new MessagesAdapter(messages));
            column.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (messages.size() > 1) column.addView(indicator(pager));

            ViewGroup frame = column;
            if (customViewRes != 0) {
                frame = (ViewGroup) LayoutInflater.from(activity).inflate(customViewRes, content, false);
                frame.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            frame.setBackgroundColor(backgroundColor);
            content.addView(frame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            return new MessageBar();
        }

        private LinearLayout indicator(ViewPager pager) {
            LinearLayout dots = new LinearLayout(activity);
            dots.setGravity(Gravity.CENTER);
            int size = Math.round(6 * activity.getResources().getDisplayMetrics().density);
            for (int i = 0; i < messages.size(); i++) {
                View dot = new View(activity);
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.OVAL);
                dot.setBackground(shape);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMargins(size / 2, size, size / 2, size);
                dots.addView(dot, params);
            }
            ViewPager.SimpleOnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    for (int i = 0; i < dots.getChildCount(); i++) {
                        View dot = dots.getChildAt(i);
                        boolean selected = i == position;
                        ((GradientDrawable) dot.getBackground()).setColor(selected ? indicatorSelectedTint : indicatorTint);
                        dot.setScaleX(selected ? indicatorItemScale : 1f);
                        dot.setScaleY(selected ? indicatorItemScale : 1f);
                    }
                }
            };
            pager.addOnPageChangeListener(listener);
            listener.onPageSelected(pager.getCurrentItem());
            return dots;
        }
    }

    private static class MessagesAdapter extends PagerAdapter {

        private final List<View> pages;

        MessagesAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** A ViewPager as tall as its tallest page, so the bar wraps its messages. */
    private static class WrapContentViewPager extends ViewPager {

        WrapContentViewPager(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }
}

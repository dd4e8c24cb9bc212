/*
 * Pages a list of covers in a ViewPager, showing each cover either as an image loaded with Glide
 * or as a video player that reports the end of playback to a listener with its page position. Live
 * pages are kept in a SparseArray keyed by position, so callers can reach them through getView or
 * getItemView until destroyItem drops the entry and stops any video.
 */
package cn.gardavan.memore.ui.experience.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.common.model.Experience;

import com.bumptech.glide.Glide;
import com.universalvideoview.UniversalVideoView;

import java.util.ArrayList;

public class BannerAdapter extends PagerAdapter {

    private ArrayList<Experience.CoversBean> urls;
    private OnVideoCompletionListener listener;
    private final SparseArray<View> viewSparseArray;

    public BannerAdapter(@NonNull ArrayList<Experience.CoversBean> urls, @NonNull OnVideoCompletionListener listener) {
        this.urls = urls;
        this.listener = listener;
        this.viewSparseArray = new SparseArray<>();
    }

    public View getView(int position) {
        return viewSparseArray.get(position);
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "●";
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        Context context = container.getContext();

        View contentView;
        Experience.CoversBean bean = urls.get(position);
        // A CoverType of 1 selects the image layout; any other value, including unknown ones,
        // falls through to the video layout.
        if (bean.CoverType == 1) {
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_banner_cover, container, false);
            // The layout root must be an ImageView, or the cast below throws ClassCastException.
            Glide.with(context)
                    .load(bean.Src)
                    .centerCrop()
                    .crossFade()
                    .placeholder(R.mipmap.ic_default_port)
                    .into((ImageView) contentView);

        } else {
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_video_port, container, false);
            UniversalVideoView videoView = (UniversalVideoView) contentView;
            videoView.setBackgroundResource(R.color.trans_clr);
            videoView.setVideoPath(bean.Src);
            videoView.setAutoRotation(false);
            videoView.setFitXY(true);
            // The callback captures the position this page was created for, so the listener learns
            // which page finished.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    listener.onVideoCompletion(position);
                }
            });
        }

        // Adding the view to the container and returning the view itself as the key object is what
        // lets isViewFromObject match pages by identity.
        container.addView(contentView);

        viewSparseArray.put(position, contentView);
        return contentView;
    }

    public View getItemView(int position) {
        return viewSparseArray.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is looked up by position rather than taken from object, so a video page is
        // stopped only if its entry is still in the array.
        View view = viewSparseArray.get(position);
        if (view instanceof UniversalVideoView) {
            UniversalVideoView universalVideoView = (UniversalVideoView) view;
            universalVideoView.stopPlayback();
        }
        viewSparseArray.remove(position);

        container.removeView((View) object);
    }

    public interface OnVideoCompletionListener {
        void onVideoCompletion(int position);
    }
}

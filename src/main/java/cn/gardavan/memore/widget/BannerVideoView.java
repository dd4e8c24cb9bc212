/*
 * Plays a video from a URL onto this TextureView through a single MediaPlayer. setUrl starts
 * asynchronous preparation, and the surface callbacks attach a Surface to the player when the
 * texture exists and release it when the texture is destroyed. play and pause are forwarded to the
 * player. After onDestory releases the player, no method that touches it may be called. The pause
 * flag is only stored for callers and does not drive the player.
 */
package cn.gardavan.memore.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import cn.valrarix.lib.utils.LogUtil;

import java.io.IOException;

public class BannerVideoView extends TextureView implements MediaPlayer.OnPreparedListener, TextureView.SurfaceTextureListener {

    private MediaPlayer mMediaPlayer;
    private Surface mSurface;
    private boolean prepared;
    private String url;
    private boolean pause;

    public BannerVideoView(Context context) {
        this(context, null);
    }

    public BannerVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMediaPlayer = new MediaPlayer();
        setSurfaceTextureListener(this);
    }

    /**
     * MediaPlayer accepts a data source only in its idle state, so a second call on the same
     * player throws IllegalStateException; an IOException is only printed.
     */
    public void setUrl(String url) {
        this.url = url;
        try {
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void play() {
        mMediaPlayer.start();
    }

    public void pause(){
        mMediaPlayer.pause();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        LogUtil.e("TAG", "onSurfaceTextureAvailable");
        // The player draws onto a Surface, so the texture is wrapped before being handed over.
        mSurface = new Surface(surface);
        mMediaPlayer.setSurface(mSurface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        LogUtil.e("TAG", "onSurfaceTextureSizeChanged");
    }

    /**
     * Returning true tells the TextureView to release the SurfaceTexture itself; playback is
     * paused first because the player's Surface is released here.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
        if (mSurface != null) {
            mSurface.release();
        }
        mSurface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        LogUtil.e("TAG", "onSurfaceTextureUpdated");
    }

    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    public void onDestory() {
        mMediaPlayer.stop();
        mMediaPlayer.release();
        mMediaPlayer = null;
        mSurface = null;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    public boolean isPaused() {
        return pause;
    }
}

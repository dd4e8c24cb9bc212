/*
 * Callbacks for the start and end of opening and closing, plus progress from 0 (closed) to 1
 * (open).
 */
package cn.gardavan.memore.widget.guillotine.interfaces;

public interface GuillotineListener {
    void onGuillotineOpened();

    void onGuillotineClosed();

    void onGuillotineOnOpen();

    void onGuillotineOnClose();

    void onGuillotineProgress(float progression);
}

/*
 * Callback that receives an Intent, with a Parcelable type parameter T fixed at each call.
 */
package cn.valrarix.lib.receiver;

import android.content.Intent;
import android.os.Parcelable;

public interface ReceiveResult {


    <T extends Parcelable> void onReceive(Intent intent);
}

// Stand-in for cc.dagger PhotoPicker's SingleSelect (not served here): asks the system for one image
// (ACTION_GET_CONTENT, image/*) with request code PhotoPicker.REQUEST_SELECTED.
package cc.dagger.photopicker.picker;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import cc.dagger.photopicker.PhotoPicker;

public class SingleSelect {

    public void start(Fragment fragment) {
        fragment.startActivityForResult(pickIntent(), PhotoPicker.REQUEST_SELECTED);
    }

    public void start(Activity activity) {
        activity.startActivityForResult(pickIntent(), PhotoPicker.REQUEST_SELECTED);
    }

    private static Intent pickIntent() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    }
}

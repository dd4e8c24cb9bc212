/*
 * Parcelable result made of an int code, a message and a data string, so it can travel as an
 * Intent extra.
 */
package cn.valrarix.lib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Response implements Parcelable {
    public int returnCode;
    public String returnMsg;
    public String returnData;

    /**
     * Leaves returnCode at 0 and both strings null.
     */
    public Response() {
    }

    public Response(int returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * Reads in exactly the order writeToParcel writes: int, message, data. Changing one order
     * without the other corrupts the fields on unparcelling.
     */
    protected Response(Parcel in) {
        returnCode = in.readInt();
        returnMsg = in.readString();
        returnData = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild Response objects and arrays from a Parcel.
     */
    public static final Creator<Response> CREATOR = new Creator<Response>() {
        @Override
        public Response createFromParcel(Parcel in) {
            return new Response(in);
        }

        @Override
        public Response[] newArray(int size) {
            return new Response[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(returnCode);
        dest.writeString(returnMsg);
        dest.writeString(returnData);
    }
}

/*
 * An immutable pair of ints, frameImage and title, that Android can write to a Parcel and rebuild
 * from one.
 */
package com.atlassian.mobilekit.module.authentication;

import android.os.Parcel;
import android.os.Parcelable;

public class OnBoardingFrame implements Parcelable {
    private final int frameImage;
    private final int title;

    public static final Parcelable.Creator<OnBoardingFrame> CREATOR = new Parcelable.Creator<OnBoardingFrame>() {
        @Override
        public OnBoardingFrame createFromParcel(Parcel in) {
            return new OnBoardingFrame(in);
        }

        @Override
        public OnBoardingFrame[] newArray(int size) {
            return new OnBoardingFrame[size];
        }
    };

    public OnBoardingFrame(int frameImage, int title) {
        this.frameImage = frameImage;
        this.title = title;
    }

    /**
     * Reads frameImage, then title, in the same order writeToParcel writes them. Both are ints, so
     * swapping the order on either side exchanges the two values without any error.
     */
    protected OnBoardingFrame(Parcel in) {
        frameImage = in.readInt();
        title = in.readInt();
    }

    public int getFrameImage() {
        return frameImage;
    }

    public int getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        // Returns zero because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(frameImage);
        dest.writeInt(title);
    }
}

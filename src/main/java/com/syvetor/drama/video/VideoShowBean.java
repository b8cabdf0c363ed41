/*
 * Parcelable video item carrying an exam id, type, play URL, optional ad flag, answered flag and a
 * list of AnswerVo choices, each with text and a right flag. A Parcel holds no field names, so
 * writeToParcel and the Parcel constructor must use the same field order. @Keep stops code
 * shrinking from removing or renaming these classes and members.
 */
package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class VideoShowBean implements Parcelable {

    private int examId;
    private int type;
    private String playUrl;
    /**
     * Boxed, so null is a valid state; writeValue and readValue carry that null through the
     * parcel.
     */
    private Boolean hasAd;
    private boolean alreadyAnswer;
    private List<AnswerVo> answerVos;

    public VideoShowBean() {
    }

    /**
     * Reads in write order: examId, type, playUrl, hasAd, alreadyAnswer, answerVos. A new field
     * must go in the same position in both methods.
     */
    protected VideoShowBean(Parcel in) {
        examId = in.readInt();
        type = in.readInt();
        playUrl = in.readString();
        hasAd = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Booleans travel as a byte: 1 for true, 0 for false.
        alreadyAnswer = in.readByte() != 0;
        // A null list written by writeTypedList comes back as null, not empty.
        answerVos = in.createTypedArrayList(AnswerVo.CREATOR);
    }

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public Boolean getHasAd() {
        return hasAd;
    }

    public void setHasAd(Boolean hasAd) {
        this.hasAd = hasAd;
    }

    public boolean isAlreadyAnswer() {
        return alreadyAnswer;
    }

    public void setAlreadyAnswer(boolean alreadyAnswer) {
        this.alreadyAnswer = alreadyAnswer;
    }

    public List<AnswerVo> getAnswerVos() {
        // Null yields a new empty list on each call, so items added to it are not stored;
        // setAnswerVos is the way to change the answers.
        return answerVos == null ? new ArrayList<>() : answerVos;
    }

    public void setAnswerVos(List<AnswerVo> answerVos) {
        this.answerVos = answerVos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(examId);
        dest.writeInt(type);
        dest.writeString(playUrl);
        dest.writeValue(hasAd);
        dest.writeByte((byte) (alreadyAnswer ? 1 : 0));
        dest.writeTypedList(answerVos);
    }

    /**
     * Parcelable requires this static CREATOR to rebuild objects; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<VideoShowBean> CREATOR = new Creator<VideoShowBean>() {
        @Override
        public VideoShowBean createFromParcel(Parcel source) {
            return new VideoShowBean(source);
        }

        @Override
        public VideoShowBean[] newArray(int size) {
            return new VideoShowBean[size];
        }
    };

    @Keep
    public static class AnswerVo implements Parcelable {

        private String content;
        private boolean right;

        public AnswerVo() {
        }

        /**
         * Reads content and then the right flag, matching writeToParcel.
         */
        protected AnswerVo(Parcel in) {
            content = in.readString();
            right = in.readByte() != 0;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isRight() {
            return right;
        }

        public void setRight(boolean right) {
            this.right = right;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(content);
            dest.writeByte((byte) (right ? 1 : 0));
        }

        public static final Creator<AnswerVo> CREATOR = new Creator<AnswerVo>() {
            @Override
            public AnswerVo createFromParcel(Parcel source) {
                return new AnswerVo(source);
            }

            @Override
            public AnswerVo[] newArray(int size) {
                return new AnswerVo[size];
            }
        };
    }
}

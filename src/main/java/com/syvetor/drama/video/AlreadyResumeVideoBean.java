/*
 * Immutable pair of a video id and a long order value, set in the constructor and only read
 * afterwards.
 */
package com.syvetor.drama.video;

public class AlreadyResumeVideoBean {

    private final String videoId;
    private final long order;

    public AlreadyResumeVideoBean(String videoId, long order) {
        this.videoId = videoId;
        this.order = order;
    }

    public String getVideoId() {
        return videoId;
    }

    public long getOrder() {
        return order;
    }
}

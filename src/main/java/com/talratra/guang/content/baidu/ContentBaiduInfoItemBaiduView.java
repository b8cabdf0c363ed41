/*
 * A RelativeLayout that renders one feed item, either plain content or an ad. The constructor
 * inflates the layout and caches its child views. bindItem copies fields from a ContentInfoWrapper
 * into private state, chooses up to three image URLs and a secondary text by item type, and sets
 * up ad click handlers. It then calls refreshContent to push that state into the cached views.
 * applyColorAndSize restyles the same views on its own, and every click handler goes through
 * openUrl to launchUrl, which starts an intent carrying the URL.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.info.InfoType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.ContentInfoWrapper;
import unnamed.Logger3;
import unnamed.StringDecoder;

public final class ContentBaiduInfoItemBaiduView extends RelativeLayout {

    /**
     * Time units in seconds, used as thresholds and divisors by formatRelativeTime. A month is 30
     * days (2,592,000 s) and a year is 365 days (31,536,000 s), so an age of 360 to 364 days falls
     * in the month branch and prints 12.
     */
    private static final long secondsPerYear;
    private static final long secondsPerMonth;
    private static final long secondsPerDay;
    private static final long secondsPerHour;
    private static final long secondsPerMinute;

    /**
     * Child views cached by initViews during construction. bindItem, refreshContent and
     * applyColorAndSize dereference most of them directly, so the layout must contain every id
     * looked up.
     */
    private View rootView;
    private TextView titleView;
    private ImageView leftImage;
    private ImageView midImage;
    private ImageView rightImage;
    private ImageView bigImage;
    private ImageView playIcon;
    private View bottomLayout;
    private TextView videoDurationText;
    private TextView labelView;
    private TextView explainView;
    private ImageView adLogoImage;
    private TextView secondExplainView;
    private View appDownloadLayout;
    private TextView appNameText;
    private TextView appVersionText;
    private TextView privacyLinkView;
    private TextView permissionLinkView;
    private TextView publisherText;

    static {
        // TimeUnit conversion gives 31,536,000, 2,592,000, 86,400, 3,600 and 60 seconds for year,
        // month, day, hour and minute.
        secondsPerYear = TimeUnit.DAYS.toSeconds(365);
        secondsPerMonth = TimeUnit.DAYS.toSeconds(30);
        secondsPerDay = TimeUnit.DAYS.toSeconds(1);
        secondsPerHour = TimeUnit.HOURS.toSeconds(1);
        secondsPerMinute = TimeUnit.MINUTES.toSeconds(1);
    }

    /**
     * All three constructors chain to the three-argument one, so initViews runs exactly once per
     * instance.
     */
    public ContentBaiduInfoItemBaiduView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before bindItem or applyColorAndSize can be called, because both use the view
        // fields set here.
        initViews(context);
    }

    /**
     * Parses timeStr with a decoded pattern in Locale.US and turns the age into a single unit
     * count, choosing the first threshold the age is below. For example, 5,400 seconds is not
     * under 3,600 but is under 86,400, so it yields 5400 / 3600 = 1 followed by the hour suffix.
     * Integer division floors, so 7,199 seconds also gives 1.
     */
    private String formatRelativeTime(String timeStr) {
        long tId = System.currentTimeMillis();
        try {
            SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            Date date = format.parse(timeStr);
            // On a null date or a failed parse, the raw input string is shown instead of a
            // relative time.
            if (date == null) {
                return timeStr;
            }
            long scatterTime = date.getTime();
            long currentTime = System.currentTimeMillis();
            // A timestamp in the future would give a negative age, so the raw string is returned
            // rather than a negative count.
            if (currentTime < scatterTime) {
                return timeStr;
            }
            // Milliseconds are truncated to whole seconds, so an age of 999 ms counts as 0 seconds
            // and takes the under-a-minute branch.
            long seconds = (currentTime - scatterTime) / 1000;
            if (seconds < secondsPerMinute) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (seconds < secondsPerHour) {
                return (int) (seconds / secondsPerMinute) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (seconds < secondsPerDay) {
                return (int) (seconds / secondsPerHour) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (seconds < secondsPerMonth) {
                return (int) (seconds / secondsPerDay) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (seconds < secondsPerYear) {
                return (int) (seconds / secondsPerMonth) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                return (int) (seconds / secondsPerYear) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Throwable throwable) {
            return timeStr;
        } finally {
            long tId2 = System.currentTimeMillis();
            if ((tId2 - tId) > 1713948058711L) {
                System.out.println((tId2 - tId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Splits total seconds into whole minutes and leftover seconds for the decoded format pattern.
     * For example, 125 gives 2 and 5. Minutes are not capped at 60, so 3,700 gives 61 and 40. A
     * negative input yields negative parts.
     */
    private String formatDuration(int seconds) {
        long tId = System.currentTimeMillis();
        try {
            int mins = seconds / 60;
            int secs = seconds % 60;
            return String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), mins, secs);
        } finally {
            long tId2 = System.currentTimeMillis();
            if ((tId2 - tId) > 1713948058711L) {
                System.out.println((tId2 - tId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds a count string from a decoded prefix. A negative count prints 0, and a count below
     * 10,000 prints as is. Otherwise it prints the number of ten-thousands, then one digit of
     * thousands after a separator, then a suffix. For example, 123,456 gives 12, separator, 3,
     * suffix. For 10,500 the remainder of 500 is above zero, so it prints 1, separator, 0, suffix.
     */
    private String formatCount(int count) {
        long tId = System.currentTimeMillis();
        try {
            StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (count < 0) {
                builder.append(0);
            } else if (count < 10000) {
                builder.append(count);
            } else {
                builder.append(count / 10000);
                // The remainder decides whether a thousands digit is appended. An exact multiple
                // such as 20,000 prints 2 and the suffix with no separator.
                count = count % 10000;
                if (count > 0) {
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    builder.append(count / 1000);
                }
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder.toString();
        } finally {
            long tId2 = System.currentTimeMillis();
            if ((tId2 - tId) > 1713948058711L) {
                System.out.println((tId2 - tId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Pushes the state set by bindItem into the views, so it depends on bindItem having run first.
     */
    private void refreshContent() {
        long tId = System.currentTimeMillis();
        try {
            boolean isVideo = InfoType.VIDEO == infoType;
            setTextOrHide(titleView, title);
            // The three-image row is used only when both the second and third URLs are non-empty.
            // A two-image item, which bindItem stores with image3Url empty, falls to the
            // single-image branch and shows only its first image in bigImage.
            if (!TextUtils.isEmpty(image2Url) && !TextUtils.isEmpty(image3Url)) {
                // 多图
                loadImageOrHide(leftImage, image1Url);
                loadImageOrHide(midImage, image2Url);
                loadImageOrHide(rightImage, image3Url);

                // Each branch hides the other layout's views, so rebinding a view from multi-image
                // to single-image leaves no stale thumbnails visible.
                bigImage.setVisibility(View.GONE);
            } else {
                // 单图
                leftImage.setVisibility(View.GONE);
                midImage.setVisibility(View.GONE);
                rightImage.setVisibility(View.GONE);

                loadImageOrHide(bigImage, image1Url);
            }

            // The play icon and duration show only for VIDEO items. The duration text is still set
            // when hidden, because bindItem always computes it.
            playIcon.setVisibility(isVideo ? View.VISIBLE : View.GONE);
            videoDurationText.setVisibility(isVideo ? View.VISIBLE : View.GONE);
            videoDurationText.setText(durationText);

            setTextOrHide(labelView, labelText);
            setTextOrHide(explainView, author);
            // Depending on the bind, this text holds a relative update time, a formatted play
            // count or a decoded ad text.
            setTextOrHide(secondExplainView, timeText);
        } finally {
            long tId2 = System.currentTimeMillis();
            if ((tId2 - tId) > 1713948058711L) {
                System.out.println((tId2 - tId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void initViews(Context context) {
        long tId = System.currentTimeMillis();
        try {
            LayoutInflater inflater = LayoutInflater.class.cast(context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // Attaching to this view means inflate returns this view itself, so rootView and this
            // are the same object. Setting the background on rootView therefore colours the whole
            // item.
            rootView = inflater.inflate(R.layout.content_sdk_layout_item_baidu, this, true);

            titleView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_top);
            leftImage = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_left);
            midImage = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_mid);
            rightImage = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_right);
            bigImage = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_big);
            playIcon = rootView.findViewById(R.id.content_sdk_layout_item_baidu_v_video_play);
            videoDurationText = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_video_duration);

            bottomLayout = rootView.findViewById(R.id.content_sdk_layout_item_baidu_layout_bottom);
            labelView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_label);
            explainView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain);
            adLogoImage = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_ad_logo);
            secondExplainView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain2);

            appDownloadLayout = rootView.findViewById(R.id.content_sdk_layout_item_baidu_layout_app_download);
            appNameText = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_name);
            appVersionText = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_version);
            privacyLinkView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_privacy_link);
            permissionLinkView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_permission_link);
            publisherText = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_publisher);
        } finally {
            long tId2 = System.currentTimeMillis();
            if ((tId2 - tId) > 1713948058711L) {
                System.out.println((tId2 - tId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Null text and empty text both hide the label with GONE, so it takes no layout space. VISIBLE
     * is set explicitly because an earlier bind may have hidden the same label. A null label is
     * ignored.
     */
    private void setTextOrHide(TextView label, String text) {
        long tId = System.currentTimeMillis();
        try {
            if (label == null) {
                return;
            }
            if (TextUtils.isEmpty(text)) {
                label.setVisibility(View.GONE);
            } else {
                label.setVisibility(View.VISIBLE);
                label.setText(text);
            }
        } finally {
            long tId2 = System.currentTimeMillis();
            if ((tId2 - tId) > 1713948058711L) {
                System.out.println((tId2 - tId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds an intent with the URL as data and a decoded action, then starts it from the view's
     * context. Any Throwable is caught and logged, so a click never crashes the host. This covers
     * a null URL, which makes Uri.parse throw, and the case where no activity handles the intent.
     */
    private void launchUrl(String url) {
        long tId = System.currentTimeMillis();
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getContext().startActivity(intent);
        } catch (Throwable throwable) {
            Logger3.logThrowable(throwable);
        } finally {
            long tId2 = System.currentTimeMillis();
            if ((tId2 - tId) > 1713948058711L) {
                System.out.println((tId2 - tId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Hides the image for a null or empty URL. Otherwise it makes the image visible and loads the
     * URL with Glide. Glide.with(image) ties the request to the view's lifecycle, and into(image)
     * replaces any earlier request still pending on that view.
     */
    private void loadImageOrHide(ImageView image, String imageUrl) {
        long tId = System.currentTimeMillis();
        try {
            if (image == null) {
                return;
            }
            if (TextUtils.isEmpty(imageUrl)) {
                image.setVisibility(View.GONE);
            } else {
                image.setVisibility(View.VISIBLE);

                Glide.with(image).load(imageUrl).into(image);
            }
        } finally {
            long tId2 = System.currentTimeMillis();
            if ((tId2 - tId) > 1713948058711L) {
                System.out.println((tId2 - tId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static entry point the click listeners use to reach launchUrl. The view argument must not be
     * null.
     */
    public static void openUrl(ContentBaiduInfoItemBaiduView view, String url) {
        long tId = System.currentTimeMillis();
        try {
            view.launchUrl(url);
        } finally {
            long tId2 = System.currentTimeMillis();
            if ((tId2 - tId) > 1713948058711L) {
                System.out.println((tId2 - tId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Item state that bindItem writes and refreshContent reads. All of it is null until the first
     * bind.
     */
    private InfoType infoType;
    private String title;
    private String labelText;
    private String durationText;
    private String image1Url;
    private String image2Url;
    private String image3Url;

    private String author;
    private String timeText;

    /**
     * 关联数据整理
     */
    public void bindItem(final ContentInfoWrapper item) {
        // Rebinding the same view is expected. Every image URL is reassigned on each call, and the
        // ad and non-ad branches each undo the other's visibility and listeners. author and
        // timeText are not always reset, as noted below.
        long tId = System.currentTimeMillis();
        try {
            // A null item returns early and leaves the previous item's content on screen.
            if (item == null) {
                return;
            }
            infoType = item.getInfoType();
            title = item.getTitle();
            labelText = item.getLabel();
            // The duration is formatted for every type and not only video. refreshContent decides
            // whether it is shown.
            durationText = formatDuration(item.getVideoDuration());
            List<String> tags = item.getTags();
            List<String> imagesList = item.getImageUrls();
            // Images are chosen in priority order. An image list of exactly 1 to 3 entries wins,
            // then a tags list of exactly 1 to 3 entries, then the source URL as a single image.
            // For example, 4 images with null tags fall through to getSourceUrl(). Unused slots
            // are set to empty strings so refreshContent treats them as absent.
            if (imagesList != null && imagesList.size() == 1) {
                image1Url = imagesList.get(0);
                image2Url = "";
                image3Url = "";
            } else if (imagesList != null && imagesList.size() == 2) {
                image1Url = imagesList.get(0);
                image2Url = imagesList.get(1);
                image3Url = "";
            } else if (imagesList != null && imagesList.size() == 3) {
                image1Url = imagesList.get(0);
                image2Url = imagesList.get(1);
                image3Url = imagesList.get(2);
            } else if (tags != null && tags.size() == 1) {
                image1Url = tags.get(0);
                image2Url = "";
                image3Url = "";
            } else if (tags != null && tags.size() == 2) {
                image1Url = tags.get(0);
                image2Url = tags.get(1);
                image3Url = "";
            } else if (tags != null && tags.size() == 3) {
                image1Url = tags.get(0);
                image2Url = tags.get(1);
                image3Url = tags.get(2);
            } else {
                image1Url = item.getSourceUrl();
                image2Url = "";
                image3Url = "";
            }
            // Ad items get a brand label, a decoded time text, a clickable logo and a clickable
            // second line, plus the app download block.
            if (infoType == InfoType.Ad) {
                String brandName = item.getBrandName();
                // An empty or null brand name falls back to a decoded default, so the author line
                // is not hidden for ads.
                author = TextUtils.isEmpty(brandName) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : brandName;
                timeText = StringDecoder.decode(new byte[]{}, new byte[]{});

                adLogoImage.setVisibility(View.VISIBLE);
                // Listeners are created anew on each bind and replace the previous ones, so clicks
                // never act on an earlier item.
                adLogoImage.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        long tId = System.currentTimeMillis();
                        try {
                            openUrl(ContentBaiduInfoItemBaiduView.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        } finally {
                            long tId2 = System.currentTimeMillis();
                            if ((tId2 - tId) > 1713948058710L) {
                                System.out.println((tId2 - tId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });
                // Made clickable explicitly because the non-ad branch turns clickability off on
                // the same view.
                secondExplainView.setClickable(true);
                secondExplainView.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        long tId = System.currentTimeMillis();
                        try {
                            openUrl(ContentBaiduInfoItemBaiduView.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        } finally {
                            long tId2 = System.currentTimeMillis();
                            if ((tId2 - tId) > 1713948058711L) {
                                System.out.println((tId2 - tId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });

                // app下载类
                bottomLayout.setVisibility(item.isVideo() ? View.GONE : View.VISIBLE);
                // This is the inverse of bottomLayout set just above, so an ad shows exactly one
                // of the info row or the download block, chosen by item.isVideo().
                appDownloadLayout.setVisibility(item.isVideo() ? View.VISIBLE : View.GONE);

                appNameText.setText(item.getBrandName());
                // String concatenation turns a null app version into the text null after the
                // decoded prefix.
                appVersionText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAppVersion());
                publisherText.setText(item.getAppPublisher());
                // These two listeners capture the final item and read its privacy and permission
                // URLs at click time, not at bind time.
                privacyLinkView.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        long tId = System.currentTimeMillis();
                        try {
                            openUrl(ContentBaiduInfoItemBaiduView.this, item.getAppPrivacyUrl());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        } finally {
                            long tId2 = System.currentTimeMillis();
                            if ((tId2 - tId) > 1713948058711L) {
                                System.out.println((tId2 - tId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });
                permissionLinkView.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        long tId = System.currentTimeMillis();
                        try {
                            openUrl(ContentBaiduInfoItemBaiduView.this, item.getAppPermissionUrl());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        } finally {
                            long tId2 = System.currentTimeMillis();
                            if ((tId2 - tId) > 1713948058711L) {
                                System.out.println((tId2 - tId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });

            } else {

                // These calls undo every ad-only change from a previous bind: the download block,
                // the logo and the second line's listener and clickability.
                appDownloadLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);

                adLogoImage.setVisibility(View.GONE);
                secondExplainView.setOnClickListener(null);
                secondExplainView.setClickable(false);
                // INFO and IMAGE items show the author with a relative update time, and VIDEO
                // items show the author with a formatted play count. Any other non-ad type leaves
                // author and timeText as the previous bind set them.
                if (infoType == InfoType.INFO) {
                    author = item.getAuthor();
                    timeText = formatRelativeTime(item.getUpdateTime());
                } else if (infoType == InfoType.IMAGE) {
                    author = item.getAuthor();
                    timeText = formatRelativeTime(item.getUpdateTime());
                } else if (infoType == InfoType.VIDEO) {
                    author = item.getAuthor();
                    timeText = formatCount(item.getPlayCount());
                }
            }

            // Called last, so refreshContent sees the fields from this bind.
            refreshContent();
        } finally {
            long tId2 = System.currentTimeMillis();
            if ((tId2 - tId) > 1713948058711L) {
                System.out.println((tId2 - tId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 调整字号颜色
     *
     * @param bgColor  背景色
     * @param fontSize 字号，单位sp
     */
    public void applyColorAndSize(int bgColor, int fontSize) {
        // On a white background the title is black and the secondary text is gray. On any other
        // background both use the decoded colour. Sizes are in sp and scale from fontSize. For
        // example, 18 gives 18 sp for the title and app lines, 14 sp for the secondary lines and
        // 12 sp for the label. The label's colour is left unchanged.
        long tId = System.currentTimeMillis();
        try {
            int expColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int titleColor;
            if (bgColor == Color.WHITE) {
                titleColor = Color.BLACK;
            } else {
                titleColor = expColor;
            }
            // This check runs after titleColor has copied the decoded colour, so overriding
            // expColor here does not change the title colour.
            if (bgColor == Color.WHITE) {
                expColor = Color.GRAY;
            }

            // 背影色
            rootView.setBackgroundColor(bgColor);
            // 标题
            titleView.setTextColor(titleColor);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

            // The bottom row and download block get the same background as the root, so they blend
            // into it.
            bottomLayout.setBackgroundColor(bgColor);
            explainView.setTextColor(expColor);
            explainView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
            secondExplainView.setTextColor(expColor);
            secondExplainView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);

            appDownloadLayout.setBackgroundColor(bgColor);
            appNameText.setTextColor(titleColor);
            appNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

            appVersionText.setTextColor(titleColor);
            appVersionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            privacyLinkView.setTextColor(titleColor);
            privacyLinkView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            permissionLinkView.setTextColor(titleColor);
            permissionLinkView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            publisherText.setTextColor(titleColor);
            publisherText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            // label
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 6);
            // ad logo
            switch (fontSize) {
                // Only sizes 13, 18 and 23 rescale the ad logo, to 0.7, 1 and 1.5. Any other size
                // keeps whatever scale was set last.
                case 13:
                    adLogoImage.setScaleX(0.7f);
                    adLogoImage.setScaleY(0.7f);
                    break;
                case 18:
                    adLogoImage.setScaleX(1f);
                    adLogoImage.setScaleY(1f);
                    break;
                case 23:
                    adLogoImage.setScaleX(1.5f);
                    adLogoImage.setScaleY(1.5f);
                    break;
                default:

            }
        } finally {
            long tId2 = System.currentTimeMillis();
            if ((tId2 - tId) > 1713948058711L) {
                System.out.println((tId2 - tId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}

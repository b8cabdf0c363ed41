/*
 * Picks and builds a native ad view for a numeric style code. The presenter data is used only to
 * choose the view and is never passed to the view constructors, which get just the context and the
 * parent. The two builder methods each map one set of style codes to view classes and fall back to
 * a default class for any code they don't list. When the flag is set and the data holds neither
 * images nor a prebuilt ad view, each builder returns a fixed fallback view before looking at the
 * code. The two public entry points always set that flag. Each method also times itself and prints
 * the elapsed time only when it passes a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * Stateless holder of static builders with no fields, so concurrent calls share nothing here
 * beyond whatever the constructed views do. The two switch tables share no style code: 16 goes to
 * the banner view in createViewIfAllowed but to FallbackAdView in createStyleViewIfAllowed. So a
 * caller must send each code to the builder that lists it.
 */
public class AdViewFactory2 {



    /**
     * Treats a response as empty only when both checks hold: the image list is null or has no
     * entries, and getAdView returns null. For example, zero image URLs with a null ad view gives
     * true, while zero image URLs with a non-null ad view gives false. The argument must not be
     * null, and both callers check that before calling.
     */
    private static boolean isEmptyResponse(@NonNull NativeAdPresenter<?> data) {
        // Start time in milliseconds, used to measure how long the emptiness check took.
        long currentTimeMillisc =System.currentTimeMillis();
        
                // The || short-circuits, so isEmpty is reached only when getImageUrls returned a
                // non-null list. getImageUrls is called twice, which assumes it returns the same
                // list both times.
                boolean result = ((data.getImageUrls() == null || data.getImageUrls().isEmpty()) && data.getAdView() == null);
                // Elapsed milliseconds since the start of this method. The same pattern repeats
                // before every return in this class.
                long value = System.currentTimeMillis() - currentTimeMillisc;
                // The print runs only when the elapsed time exceeds this fixed threshold.
                // Otherwise the result is returned with no output.
                if (value>1713948058596L){
                    System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            
    }


    /**
     * Builds a view for the codes 6, 7, 8, 9, 16 to 20, 25, 26, 33 and 50. Any other code yields
     * DefaultAdView. When style2 is true and data is non-null but empty by isEmptyResponse, the
     * style code is ignored and a BannerAdView is returned. A null data skips that fallback and
     * goes straight to the switch, since isEmptyResponse needs a non-null argument.
     */
    public static AbstractNativeAdView createViewIfAllowed(int style, Context context, ViewGroup parent, NativeAdPresenter<?> data, boolean style2) {
        // Start time for the elapsed-time check repeated on each return path below.
        long currentTimeMillisc =System.currentTimeMillis();
       
        // Responses without content fall back to the banner view
        if (style2 && data != null && isEmptyResponse(data)) {
            // The empty-response fallback uses the same class as style code 16. So an empty
            // response looks like style 16 whatever code was asked for.
            AbstractNativeAdView baseAdView = new BannerAdView(context, parent);
            long value = System.currentTimeMillis() - currentTimeMillisc;
            if (value>1713948058596L){
                System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return baseAdView;
        } else {
            AbstractNativeAdView baseAdView;
            long value;
            // Each case returns straight away, so there is no fall-through. A code not listed
            // here, for example 10 or 21, which belong to the other builder, lands in the default
            // branch.
            switch (style) {
                case 6:
                    baseAdView = new OverlayAdView(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return baseAdView;
                // Style 7 builds a PopupAdView for the given parent, with no check on the data
                // contents.
                case 7:
                    baseAdView = new PopupAdView(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return baseAdView;
                case 8:
                    baseAdView = new MarqueeNativeAd(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return baseAdView;
                // Style 9 maps to Style9AdView. Its name matches its code, but most other classes
                // in this switch are not named after their code.
                case 9:
                    baseAdView = new Style9AdView(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return baseAdView;
                // Same class as the empty-response fallback above, so a style 16 request gives the
                // same view whether or not the response has content.
                case 16:
                    baseAdView = new BannerAdView(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return baseAdView;
                case 17:
                    baseAdView = new Style17AdView(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return baseAdView;
                case 18:
                    baseAdView = new NativeAdStyle18View(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return baseAdView;
                case 19:
                    baseAdView = new NativeAdStyle19Holder(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return baseAdView;
                // Style 20 builds a NativeAdCardView. Like every case here, it is chosen by the
                // code alone.
                case 20:
                    baseAdView = new NativeAdCardView(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return baseAdView;
                case 25:
                    baseAdView = new NewsAdViewHolder(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return baseAdView;
                case 26:
                    baseAdView = new Style26AdView(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return baseAdView;
                case 33:
                    baseAdView = new Style33AdView(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return baseAdView;
                // Style 50 is the highest code this builder handles explicitly. Any larger code
                // goes to the default.
                case 50:
                    baseAdView = new Style50AdView(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return baseAdView;
                // Catches every code not listed above, including negative values and zero, and
                // still returns a usable view instead of null.
                default:
                    baseAdView = new DefaultAdView(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return baseAdView;
            }
        }

    }

    /**
     * Builds a view for the codes 1, 3, 4, 10, 11, 13 to 15, 21 to 24, 34 to 49 and 55 to 57. Any
     * other code yields FallbackAdView. With style2 true and a non-null empty response,
     * NewsStyle15Render is returned first, without looking at the code. Only case 4 reads the data
     * beyond that check.
     */
    public static AbstractNativeAdView createStyleViewIfAllowed(int style, Context context, ViewGroup parent, NativeAdPresenter<?> data, boolean style2) {
        long currentTimeMillisc =System.currentTimeMillis();
        // Declared outside the branches because both the fallback path and every switch case
        // assign it before returning.
        AbstractNativeAdView styleAdView;
        // Responses without content fall back to the list view
        if (style2 && data != null && isEmptyResponse(data)) {
            // Same class as style code 15, so an empty response renders like style 15.
            styleAdView = new NewsStyle15Render(context, parent);
            long value = System.currentTimeMillis() - currentTimeMillisc;
            if (value>1713948058596L){
                System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return styleAdView;
        } else {
            long value;
            // Every case returns straight away. Cases 3 and 4 can yield the same class, and so can
            // cases 15 and the empty fallback, so the returned class alone does not tell which
            // code was asked for.
            switch (style) {
                case 1:
                    styleAdView = new NativeAdStyle1(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return  styleAdView;
                case 3:
                    styleAdView = new NewsAdLayout(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return  styleAdView;
                // Chooses by image count. A non-null data with two or more image URLs gives
                // MultiAdView. One URL, a null list, or null data gives NewsAdLayout, the same as
                // style 3. For example, 3 URLs gives MultiAdView and 1 URL gives NewsAdLayout. An
                // empty list reaches here only when style2 was false or getAdView was non-null,
                // since otherwise the fallback above already returned.
                case 4:
                   
                    // data is checked for null again here because the earlier check was part of
                    // the fallback condition, and this branch is reached when that condition
                    // failed for any reason, including data being null.
                    if (data != null && data.getImageUrls() != null && data.getImageUrls().size() > 1) {
                        styleAdView =  new MultiAdView(context, parent);
                        value = System.currentTimeMillis() - currentTimeMillisc;
                        if (value>1713948058596L){
                            System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return  styleAdView;
                    } else {
                        styleAdView = new NewsAdLayout(context, parent);
                        value = System.currentTimeMillis() - currentTimeMillisc;
                        if (value>1713948058596L){
                            System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return  styleAdView;
                    }
                // Style 10 maps to Style10AdView. In the other builder, code 10 would fall to
                // DefaultAdView.
                case 10:
                    styleAdView = new Style10AdView(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return  styleAdView;
                case 11:
                    styleAdView = new Style11AdView(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return  styleAdView;
                // Style 13 builds a NativeAdSingleImage without checking how many image URLs the
                // data actually has, unlike case 4.
                case 13:
                    styleAdView = new NativeAdSingleImage(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return  styleAdView;
                case 14:
                    styleAdView = new NewsSingleImageAdView(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return  styleAdView;
                // Explicit style 15 and the empty-response fallback both construct this class.
                case 15:
                    styleAdView = new NewsStyle15Render(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return  styleAdView;
                // Styles 21 and 22 build the same class and differ only in the third constructor
                // argument: 3 here, 2 in the next case.
                case 21:
                    styleAdView = new StyledMarqueeNativeAd(context, parent, 3);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return  styleAdView;
                // Second use of StyledMarqueeNativeAd, with the integer argument 2.
                case 22:
                    styleAdView = new StyledMarqueeNativeAd(context, parent, 2);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return  styleAdView;
                // Styles 23 and 24 share NativeAdView and differ only in the third argument: 2
                // here, 3 in case 24. That is the reverse of the pairing in cases 21 and 22.
                case 23:
                    styleAdView = new NativeAdView(context, parent, 2);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return  styleAdView;
                // The integer argument 3 pairs with style 24, as set out in case 23.
                case 24:
                    styleAdView = new NativeAdView(context, parent, 3);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return  styleAdView;
                // Styles 34 to 49 each map to the class carrying the same number, one case per
                // code.
                case 34:
                    styleAdView = new Style34AdView(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return  styleAdView;
                case 35:
                    styleAdView = new Style35AdView(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return  styleAdView;
                case 36:
                    styleAdView = new Style36AdView(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return  styleAdView;
                case 37:
                    styleAdView = new Style37AdView(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return  styleAdView;
                case 38:
                    styleAdView = new Style38AdView(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return  styleAdView;
                case 39:
                    styleAdView = new Style39AdView(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return  styleAdView;
                case 40:
                    styleAdView = new Style40AdView(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return  styleAdView;
                case 41:
                    styleAdView = new Style41AdView(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return  styleAdView;
                case 42:
                    styleAdView = new Style42AdView(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return  styleAdView;
                case 43:
                    styleAdView = new Style43AdView(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return  styleAdView;
                case 44:
                    styleAdView = new Style44AdView(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return  styleAdView;
                case 45:
                    styleAdView = new Style45AdView(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return  styleAdView;
                case 46:
                    styleAdView = new Style46AdView(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return  styleAdView;
                // Style 47 builds Style47AdView, one of the run of one-code-one-class cases.
                case 47:
                    styleAdView = new Style47AdView(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return  styleAdView;
                case 48:
                    styleAdView = new Style48AdView(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return  styleAdView;
                // Style 49 is the last of the contiguous 34 to 49 run. Codes 50 to 54 are not
                // listed here and go to FallbackAdView.
                case 49:
                    styleAdView = new Style49AdView(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return  styleAdView;
                // Styles 55 and 56 map to their same-numbered classes.
                case 55:
                    styleAdView = new Style55AdView(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return  styleAdView;
                case 56:
                    styleAdView = new Style56AdView(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return  styleAdView;
                // Style 57 builds NativeAdStyle29, the only class imported from another package,
                // so this code's number does not match the class name.
                case 57:
                    styleAdView = new NativeAdStyle29(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return  styleAdView;
                // Catches every code not listed in this switch, including codes the other builder
                // handles. The result is never null.
                default:
                    styleAdView = new FallbackAdView(context, parent);
                    value = System.currentTimeMillis() - currentTimeMillisc;
                    if (value>1713948058596L){
                        System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return styleAdView;
            }
        }
    
    }


    /**
     * Entry point for the style-table views. It always passes true, so a non-null empty response
     * gets NewsStyle15Render whatever the code. It times the whole delegated call separately from
     * the timing done inside it.
     */
    public static AbstractNativeAdView createStyleView(int style, Context context, ViewGroup parent, NativeAdPresenter<?> data) {
        long currentTimeMillis =System.currentTimeMillis();
        // Passing true turns on the empty-response fallback. Callers who need the plain code
        // mapping must call createStyleViewIfAllowed with false.
        AbstractNativeAdView styleView = createStyleViewIfAllowed(style, context, parent, data, true);
        long value = System.currentTimeMillis() - currentTimeMillis;
        if (value>1713948058596L){
            System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return styleView;
    }

    /**
     * Entry point for the banner-table views. Like createStyleView, it always turns on the
     * empty-response fallback, so a non-null empty response yields BannerAdView.
     */
    public static AbstractNativeAdView createView(int style, Context context, ViewGroup parent, NativeAdPresenter<?> data) {
        long currentTimeMillis =System.currentTimeMillis();
        // Passing true here means a non-null empty response yields BannerAdView even for a code
        // such as 7 or 50.
        AbstractNativeAdView view = createViewIfAllowed(style, context, parent, data, true);
        long value = System.currentTimeMillis() - currentTimeMillis;
        if (value>1713948058596L){
            System.out.println(value +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}

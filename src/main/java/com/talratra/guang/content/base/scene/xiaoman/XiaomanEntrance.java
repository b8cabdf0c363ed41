/*
 * Declares the entry point of a module that loads Material objects and reports click and show
 * statistics. Loading is asynchronous in shape: loadMaterial answers through a MaterialListener
 * with one material, loadMaterials through a MaterialsListener with a list, and both listeners
 * report failure as a string code and message. The statistics calls come in pairs, with or without
 * a specific Material. FunctionXiaomanEntrance satisfies the contract without doing any of this
 * work: none of its methods calls a listener or reports anything. The @Keep annotations stop code
 * shrinking from removing or renaming these types.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

import unnamed.Material;
import unnamed.StringDecoder;

/**
 * 模块入口
 */
@Keep
public interface XiaomanEntrance {

    /**
     * 加载素材
     * @param materialListener 加载素材监听器
     */
    void loadMaterial(MaterialListener materialListener);

    /**
     * 加载素材
     * @param materialsListener 加载素材数组监听器
     */
    void loadMaterials(MaterialsListener materialsListener);

    /**
     * 统计点击上报
     */
    void statClick();

    /**
     * 统计展示上报
     */
    void statShow();

    /**
     * 统计点击上报
     */
    void statClick(Material material);

    /**
     * 统计展示上报
     */
    void statShow(Material material);

    /**
     * Callback for loadMaterial. Success carries a single material marked non-null, and failure
     * carries a code and message as strings rather than an exception, so callers branch on the
     * code value.
     */
    @Keep
    interface MaterialListener {

        /**
         * @param material 素材
         */
        void onSuccess(@NonNull Material material);

        /**
         * @param code 错误码
         * @param message 错误信息
         */
        void onError(final String code, final String message);
    }

    /**
     * Callback for loadMaterials, shaped like MaterialListener except that success delivers a
     * non-null list of materials.
     */
    @Keep
    interface MaterialsListener {

        /**
         * @param materials 素材列表
         */
        void onSuccess(@NonNull List<Material> materials);

        /**
         * @param code 错误码
         * @param message 错误信息
         */
        void onError(final String code, final String message);
    }

    /**
     * Inert implementation. Every method only times its own empty body, so a caller can hold an
     * instance without crashing but gets no data and no reporting.
     */
    @Keep
    class FunctionXiaomanEntrance implements XiaomanEntrance {

        /**
         * The listener is neither stored nor called, so a caller waiting on onSuccess or onError
         * from this implementation never receives either.
         */
        @Override
        public void loadMaterial(final MaterialListener materialListener) {
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948063694L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Like loadMaterial, no list and no error ever reaches materialsListener.
         */
        @Override
        public void loadMaterials(final MaterialsListener materialsListener) {
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948063694L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Nothing is reported. The same holds for statShow and for both overloads that take a
         * Material, which ignore their argument.
         */
        @Override
        public void statClick() {
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948063694L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statShow() {
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948063694L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statClick(final Material material) {
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948063694L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statShow(final Material material) {
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948063694L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import unnamed.StringDecoder;

public final class AdAutoStrategyProto {

    public interface AdAutoStrategyResponseOrBuilder extends MessageOrBuilder {
        // 定义了消息响应接口的方法，用于获取响应的数据
        AdAutoStrategy getAutoStrategies(int index);

        int getAutoStrategiesCount();

        List<AdAutoStrategy> getAutoStrategiesList();

        AdAutoStrategyOrBuilder getAutoStrategiesOrBuilder(int index);

        List<? extends AdAutoStrategyOrBuilder> getAutoStrategiesOrBuilderList();

        AdAutoStrategy getAutoV2Strategies(int index);

        int getAutoV2StrategiesCount();

        List<AdAutoStrategy> getAutoV2StrategiesList();

        AdAutoStrategyOrBuilder getAutoV2StrategiesOrBuilder(int index);

        List<? extends AdAutoStrategyOrBuilder> getAutoV2StrategiesOrBuilderList();
    }

    public static final class AdAutoStrategyResponse extends GeneratedMessageV3
            implements AdAutoStrategyResponseOrBuilder {
        private List<AdAutoStrategy> autoStrategies_; // 存储广告自动策略列表
        private List<AdAutoStrategy> autoV2Strategies_; // 存储V2版本的广告自动策略列表

        public static final class Builder extends GeneratedMessageV3.Builder implements AdAutoStrategyResponseOrBuilder {
            private RepeatedFieldBuilderV3<AdAutoStrategy, AdAutoStrategy.Builder, AdAutoStrategyOrBuilder> autoStrategiesBuilder_;
            private RepeatedFieldBuilderV3<AdAutoStrategy, AdAutoStrategy.Builder, AdAutoStrategyOrBuilder> autoV2StrategiesBuilder_;

            private List<AdAutoStrategy> autoStrategies_ = Collections.emptyList();
            private List<AdAutoStrategy> autoV2Strategies_ = Collections.emptyList();

            public AbstractMessage.Builder cloneAbstractBuilder() {
                long start = System.currentTimeMillis();
                AdAutoStrategyResponse.Builder builder = cloneResponseBuilder();
                long duration = System.currentTimeMillis() - start;
                if (duration > 1713948058363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return builder;
            }

            @Override
            public int getAutoStrategiesCount() {
                long start = System.currentTimeMillis();
                if (autoStrategiesBuilder_ == null) {
                    int count = autoStrategies_.size();
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1713948058363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return count;
                } else {
                    int count = autoStrategiesBuilder_.getCount();
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1713948058363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return count;
                }
            }

            @Override
            public AdAutoStrategy getAutoStrategies(int index) {
                long start = System.currentTimeMillis();
                if (autoStrategiesBuilder_ == null) {
                    AdAutoStrategy strategy = autoStrategies_.get(index);
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1713948058363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return strategy;
                } else {
                    AdAutoStrategy strategy = autoStrategiesBuilder_.getMessage(index);
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1713948058363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return strategy;
                }
            }

            public AdAutoStrategy.Builder getAutoStrategiesBuilder(int index) {
                long start = System.currentTimeMillis();
                AdAutoStrategy.Builder builder = getAutoStrategiesFieldBuilder().getBuilder(index);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1713948058363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return builder;
            }

            public List<AdAutoStrategy.Builder> getAutoStrategiesBuilderList() {
                long start = System.currentTimeMillis();
                List<AdAutoStrategy.Builder> builderList = getAutoStrategiesFieldBuilder().getBuilderList();
                long duration = System.currentTimeMillis() - start;
                if (duration > 1713948058363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return builderList;
            }

            @Override
            public List<AdAutoStrategy> getAutoStrategiesList() {
                long start = System.currentTimeMillis();
                if (autoStrategiesBuilder_ == null) {
                    List<AdAutoStrategy> list = Collections.unmodifiableList(autoStrategies_);
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1713948058363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return list;
                } else {
                    List<AdAutoStrategy> messageList = autoStrategiesBuilder_.getMessageList();
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1713948058363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return messageList;
                }
            }

            @Override
            public AdAutoStrategyOrBuilder getAutoStrategiesOrBuilder(int index) {
                long start = System.currentTimeMillis();
                if (autoStrategiesBuilder_ == null) {
                    AdAutoStrategyOrBuilder strategy = autoStrategies_.get(index);
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1713948058363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return strategy;
                } else {
                    AdAutoStrategyOrBuilder strategy = autoStrategiesBuilder_.getMessageOrBuilder(index);
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1713948058363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return strategy;
                }
            }

            @Override
            public List<? extends AdAutoStrategyOrBuilder> getAutoStrategiesOrBuilderList() {
                long start = System.currentTimeMillis();
                if (autoStrategiesBuilder_ != null) {
                    List<AdAutoStrategyOrBuilder> messageOrBuilderList = autoStrategiesBuilder_.getMessageOrBuilderList();
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1713948058363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return messageOrBuilderList;
                }
                List<AdAutoStrategy> list = Collections.unmodifiableList(autoStrategies_);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1713948058363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return list;
            }

            @Override
            public AdAutoStrategy getAutoV2Strategies(int index) {
                long start = System.currentTimeMillis();
                if (autoV2StrategiesBuilder_ == null) {
                    AdAutoStrategy strategy = autoV2Strategies_.get(index);
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1713948058363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return strategy;
                } else {
                    AdAutoStrategy strategy = autoV2StrategiesBuilder_.getMessage(index);
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1713948058363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return strategy;
                }
            }

            public AdAutoStrategy.Builder getAutoV2StrategiesBuilder(int index) {
                long start = System.currentTimeMillis();
                AdAutoStrategy.Builder builder = getAutoV2StrategiesFieldBuilder().getBuilder(index);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1713948058363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return builder;
            }

            public List<AdAutoStrategy.Builder> getAutoV2StrategiesBuilderList() {
                long start = System.currentTimeMillis();
                List<AdAutoStrategy.Builder> builderList = getAutoV2StrategiesFieldBuilder().getBuilderList();
                long duration = System.currentTimeMillis() - start;
                if (duration > 1713948058363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return builderList;
            }

            @Override
            public int getAutoV2StrategiesCount() {
                long start = System.currentTimeMillis();
                if (autoV2StrategiesBuilder_ == null) {
                    int count = autoV2Strategies_.size();
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1713948058363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return count;
                } else {
                    int count = autoV2StrategiesBuilder_.getCount();
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1713948058363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return count;
                }
            }

            @Override
            public List<AdAutoStrategy> getAutoV2StrategiesList() {
                long start = System.currentTimeMillis();
                if (autoV2StrategiesBuilder_ == null) {
                    List<AdAutoStrategy> list = Collections.unmodifiableList(autoV2Strategies_);
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1713948058363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return list;
                } else {
                    List<AdAutoStrategy> messageList = autoV2StrategiesBuilder_.getMessageList();
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1713948058363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return messageList;
                }
            }

            @Override
            public AdAutoStrategyOrBuilder getAutoV2StrategiesOrBuilder(int index) {
                long start = System.currentTimeMillis();
                if (autoV2StrategiesBuilder_ == null) {
                    AdAutoStrategyOrBuilder strategy = autoV2Strategies_.get(index);
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1713948058363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return strategy;
                } else {
                    AdAutoStrategyOrBuilder strategy = autoV2StrategiesBuilder_.getMessageOrBuilder(index);
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1713948058363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return strategy;
                }
            }

            @Override
            public List<? extends AdAutoStrategyOrBuilder> getAutoV2StrategiesOrBuilderList() {
                long start = System.currentTimeMillis();
                if (autoV2StrategiesBuilder_ != null) {
                    List<AdAutoStrategyOrBuilder> messageOrBuilderList = autoV2StrategiesBuilder_.getMessageOrBuilderList();
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1713948058363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return messageOrBuilderList;
                }
                List<AdAutoStrategy> list = Collections.unmodifiableList(autoV2Strategies_);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1713948058363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return list;
            }

            @Override
            public Message getDefaultInstanceForType() {
                long start = System.currentTimeMillis();
                AdAutoStrategyResponse defaultInstance = getDefaultResponseInstance();
                long duration = System.currentTimeMillis() - start;
                if (duration > 1713948058363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return defaultInstance;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                long start = System.currentTimeMillis();
                Descriptors.Descriptor descriptor = AdAutoStrategyProto.getAdAutoStrategyResponseDescriptor();
                long duration = System.currentTimeMillis() - start;
                if (duration > 1713948058363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return descriptor;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                long start = System.currentTimeMillis();
                GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = AdAutoStrategyProto.getAdAutoStrategyResponseFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(AdAutoStrategyResponse.class, AdAutoStrategyResponse.Builder.class);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1713948058363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return fieldAccessorTable;
            }

            @Override
            public final boolean isInitialized() {
                long start = System.currentTimeMillis();
                long duration = System.currentTimeMillis() - start;
                if (duration > 1713948058363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }

            public AbstractMessage.Builder mergeFromInput(CodedInputStream stream, ExtensionRegistryLite lite)
                    throws IOException {
                long start = System.currentTimeMillis();
                AdAutoStrategyResponse.Builder builder = mergeResponseFrom(stream, lite);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1713948058363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return builder;
            }

            @Override
            public AbstractMessage.Builder mergeUnknownFields(UnknownFieldSet set) {
                long start = System.currentTimeMillis();
                AdAutoStrategyResponse.Builder builder = mergeResponseUnknownFields(set);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1713948058363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return builder;
            }

            public AdAutoStrategyResponse.Builder removeAutoStrategies(int index) {
                long start = System.currentTimeMillis();
                if (autoStrategiesBuilder_ == null) {
                    ensureAutoStrategiesIsMutable();
                    autoStrategies_.remove(index);
                    onChanged();
                } else {
                    autoStrategiesBuilder_.remove(index);
                }
                long duration = System.currentTimeMillis() - start;
                if (duration > 1713948058363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return this;
            }
        }
    }

    public interface AdAutoStrategyOrBuilder extends MessageOrBuilder {
        AdAutoStrategyTable getAdAutoStrategyTables(int index);

        int getAdAutoStrategyTablesCount();

        List<AdAutoStrategyTable> getAdAutoStrategyTablesList();

        AdAutoStrategyTableOrBuilder getAdAutoStrategyTablesOrBuilder(int index);

        List<? extends AdAutoStrategyTableOrBuilder> getAdAutoStrategyTablesOrBuilderList();

        int getAdPositionType();

        String getAutoStrategyId();

        ByteString getAutoStrategyIdBytes();

        boolean hasAdPositionType();

        boolean hasAutoStrategyId();
    }
}

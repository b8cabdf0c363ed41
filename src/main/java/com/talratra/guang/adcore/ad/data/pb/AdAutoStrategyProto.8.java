package com.talratra.guang.adcore.ad.data.pb;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import unnamed.StringDecoder;

public final class AdAutoStrategyProto {
    // 定义一个接口，用于构建和管理自动策略表
    public interface AdAutoStrategyTableOrBuilder extends
            MessageOrBuilder {
        boolean hasAbscissa();
        int getAbscissa();

        boolean hasBidPriceLow();
        double getBidPriceLow();

        boolean hasBidPriceHigh();
        double getBidPriceHigh();

        List<String> getAdPlatformsList();
        int getAdPlatformsCount();
        String getAdPlatforms(int index);
        ByteString getAdPlatformsBytes(int index);

        List<AdAutoStrategyDetail> getAutoStrategyDetailsList();
        AdAutoStrategyDetail getAutoStrategyDetails(int index);
        int getAutoStrategyDetailsCount();
        List<? extends AdAutoStrategyDetailOrBuilder>
        getAutoStrategyDetailsOrBuilderList();
        AdAutoStrategyDetailOrBuilder getAutoStrategyDetailsOrBuilder(
                int index);
    }

    public interface AdAutoStrategyOrBuilder extends
            MessageOrBuilder {
        boolean hasAutoStrategyId();
        String getAutoStrategyId();
        ByteString getAutoStrategyIdBytes();

        List<AdAutoStrategyTable>
        getAdAutoStrategyTablesList();
        AdAutoStrategyTable getAdAutoStrategyTables(int index);
        int getAdAutoStrategyTablesCount();
        List<? extends AdAutoStrategyTableOrBuilder>
        getAdAutoStrategyTablesOrBuilderList();
        AdAutoStrategyTableOrBuilder getAdAutoStrategyTablesOrBuilder(
                int index);

        boolean hasAdPositionType();
        int getAdPositionType();
    }

    /**
     * 广告位自动策略参数
     */
    public static final class AdAutoStrategy extends
            GeneratedMessageV3 implements
            AdAutoStrategyOrBuilder {
        private static final AdAutoStrategy DEFAULT_INSTANCE = new AdAutoStrategy();
        private byte memoizedIsInitialized = -1;
        private volatile Object autoStrategyId_;
        private List<AdAutoStrategyTable> adAutoStrategyTables_;
        private int bitField0_;
        private int adPositionType_;

        @Override
        public int hashCode() {
            long currentTimeMillis = System.currentTimeMillis();
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713948058358L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return memoizedHashCode;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (hasAutoStrategyId()) {
                hash = (hash * 37 + 1) * 53 + getAutoStrategyId().hashCode();
            }
            if (getAdAutoStrategyTablesCount() > 0) {
                hash = (hash * 37 + 2) * 53 + getAdAutoStrategyTablesList().hashCode();
            }
            int result = this.memoizedHashCode = (hasAdPositionType() ? (hash * 37 + 3) * 53 + getAdPositionType() : hash) * 29
                    + unknownFields.hashCode();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948058358L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            long currentTimeMillis = System.currentTimeMillis();
            GeneratedMessageV3.FieldAccessorTable table = AdAutoStrategyProto.getAdAutoStrategyFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(AdAutoStrategy.class, AdAutoStrategy.Builder.class);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948058358L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return table;
        }

        @Override
        public final boolean isInitialized() {
            long time_161 = System.currentTimeMillis();
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                long time_162 = System.currentTimeMillis() - time_161;
                if (time_162 > 1713948058358L) {
                    System.out.println(time_162 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (isInitialized == 0) {
                long time_162 = System.currentTimeMillis() - time_161;
                if (time_162 > 1713948058358L) {
                    System.out.println(time_162 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            memoizedIsInitialized = 1;
            long time_162 = System.currentTimeMillis() - time_161;
            if (time_162 > 1713948058358L) {
                System.out.println(time_162 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        @Override
        public AdAutoStrategy.Builder newBuilderForType() {
            long currentTimeMillis = System.currentTimeMillis();
            AdAutoStrategy.Builder builder = newBuilder();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948058358L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            long currentTimeMillis = System.currentTimeMillis();
            AdAutoStrategy strategy = new AdAutoStrategy();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948058357L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strategy;
        }

        @Override
        public AdAutoStrategy.Builder toBuilder() {
            long currentTimeMillis = System.currentTimeMillis();
            AdAutoStrategy.Builder builder = this == DEFAULT_INSTANCE ? new AdAutoStrategy.Builder()
                    : new AdAutoStrategy.Builder().mergeFrom(this);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948058358L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        @Override
        public void writeTo(CodedOutputStream stream)
                throws IOException {
            long time_165 = System.currentTimeMillis();
            if (((bitField0_ & 0x00000001) != 0)) {
                GeneratedMessageV3.writeString(stream, 1, autoStrategyId_);
            }
            for (int i = 0; i < adAutoStrategyTables_.size(); i++) {
                stream.writeMessage(2, adAutoStrategyTables_.get(i));
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                stream.writeInt32(3, adPositionType_);
            }
            unknownFields.writeTo(stream);
            long time_166 = System.currentTimeMillis() - time_165;
            if (time_166 > 1713948058358L) {
                System.out.println(time_166 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static AdAutoStrategy.Builder newBuilder(
                AdAutoStrategy prototype) {
            long time_167 = System.currentTimeMillis();
            AdAutoStrategy.Builder builder = DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            long time_168 = System.currentTimeMillis() - time_167;
            if (time_168 > 1713948058358L) {
                System.out.println(time_168 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        public static AdAutoStrategy parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            long time_169 = System.currentTimeMillis();
            AdAutoStrategy strategy = PARSER.parseFrom(data, extensionRegistry);
            long time_170 = System.currentTimeMillis() - time_169;
            if (time_170 > 1713948058358L) {
                System.out.println(time_170 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strategy;
        }

        @Override
        public AdAutoStrategy.Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            long time_171 = System.currentTimeMillis();
            AdAutoStrategy.Builder builder = new AdAutoStrategy.Builder(parent);
            long time_172 = System.currentTimeMillis() - time_171;
            if (time_172 > 1713948058358L) {
                System.out.println(time_172 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        private AdAutoStrategy(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public static AdAutoStrategy parseFrom(ByteString data) throws InvalidProtocolBufferException {
            long currentTimeMillis = System.currentTimeMillis();
            AdAutoStrategy strategy = PARSER.parseFrom(data);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948058358L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strategy;
        }

        @Override
        public AdAutoStrategy getDefaultInstanceForType() {
            long currentTimeMillis = System.currentTimeMillis();
            AdAutoStrategy strategy = DEFAULT_INSTANCE;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948058358L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strategy;
        }

        public static AdAutoStrategy parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            long currentTimeMillis = System.currentTimeMillis();
            AdAutoStrategy strategy = GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948058358L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strategy;
        }

        public static AdAutoStrategy parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            long currentTimeMillis = System.currentTimeMillis();
            AdAutoStrategy strategy = PARSER.parseFrom(data, extensionRegistry);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948058358L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strategy;
        }

        private AdAutoStrategy() {
            autoStrategyId_ = "";
            adAutoStrategyTables_ = Collections.emptyList();
        }

        public static AdAutoStrategy parseFrom(byte[] data) throws InvalidProtocolBufferException {
            long currentTimeMillis = System.currentTimeMillis();
            AdAutoStrategy strategy = PARSER.parseFrom(data);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948058358L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strategy;
        }

        public static AdAutoStrategy parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            long currentTimeMillis = System.currentTimeMillis();
            AdAutoStrategy strategy = PARSER.parseFrom(data, extensionRegistry);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948058358L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strategy;
        }

        public static AdAutoStrategy parseFrom(InputStream input) throws IOException {
            long currentTimeMillis = System.currentTimeMillis();
            AdAutoStrategy strategy = GeneratedMessageV3.parseWithIOException(PARSER, input);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948058358L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strategy;
        }

        // 从输入流逐个读取字段：1 为策略 ID，2 为策略表，3 为广告位类型
        private AdAutoStrategy(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            int mutableBitField0 = 0;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                ByteString bytes = input.readBytes();
                                bitField0_ = 1 | bitField0_;
                                autoStrategyId_ = bytes;
                                continue;
                            }
                            if (tag == 18) {
                                if ((mutableBitField0 & 2) == 0) {
                                    adAutoStrategyTables_ = new ArrayList<>();
                                    mutableBitField0 |= 2;
                                }
                                adAutoStrategyTables_.add(input.readMessage(AdAutoStrategyTable.PARSER, extensionRegistry));
                                continue;
                            }
                            if (tag == 24) {
                                bitField0_ |= 2;
                                adPositionType_ = input.readInt32();
                                continue;
                            }
                            if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    if ((mutableBitField0 & 2) != 0) {
                        adAutoStrategyTables_ = Collections.unmodifiableList(adAutoStrategyTables_);
                    }
                    unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw e;
                }
            }
            if ((mutableBitField0 & 2) != 0) {
                adAutoStrategyTables_ = Collections.unmodifiableList(adAutoStrategyTables_);
            }
            unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }

        public static AdAutoStrategy parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            long currentTimeMillis = System.currentTimeMillis();
            AdAutoStrategy strategy = GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948058358L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strategy;
        }

        public static AdAutoStrategy parseFrom(CodedInputStream input) throws IOException {
            long currentTimeMillis = System.currentTimeMillis();
            AdAutoStrategy strategy = GeneratedMessageV3.parseWithIOException(PARSER, input);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948058358L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strategy;
        }

        public static AdAutoStrategy parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            long currentTimeMillis = System.currentTimeMillis();
            AdAutoStrategy strategy = GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948058358L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strategy;
        }

        /**
         * 广告位自动策略参数
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<AdAutoStrategy.Builder> implements
                AdAutoStrategyOrBuilder {
            private RepeatedFieldBuilderV3<AdAutoStrategyTable, AdAutoStrategyTable.Builder, AdAutoStrategyTableOrBuilder> adAutoStrategyTablesBuilder_;
            private int adPositionType_;
            private int bitField0_;
            private Object autoStrategyId_ = "";
            private List<AdAutoStrategyTable> adAutoStrategyTables_ = Collections.emptyList();

            // 首次修改前把策略表复制为可变列表
            private void ensureAdAutoStrategyTablesIsMutable() {
                long currentTimeMillis = System.currentTimeMillis();
                if ((bitField0_ & 2) == 0) {
                    adAutoStrategyTables_ = new ArrayList<>(adAutoStrategyTables_);
                    bitField0_ |= 2;
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713948058356L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}

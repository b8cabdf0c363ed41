package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import unnamed.StringDecoder;

public final class AdAutoStrategyProto {

    public interface AdAutoStrategyTableOrBuilder extends MessageOrBuilder {
        int getAbscissa();

        String getAdPlatforms(int index);

        ByteString getAdPlatformsBytes(int index);

        int getAdPlatformsCount();

        List<String> getAdPlatformsList();

        AdAutoStrategyDetail getAutoStrategyDetails(int index);

        int getAutoStrategyDetailsCount();

        List<AdAutoStrategyDetail> getAutoStrategyDetailsList();

        AdAutoStrategyDetailOrBuilder getAutoStrategyDetailsOrBuilder(int index);

        List<? extends AdAutoStrategyDetailOrBuilder> getAutoStrategyDetailsOrBuilderList();

        double getBidPriceHigh();

        double getBidPriceLow();

        boolean hasAbscissa();

        boolean hasBidPriceHigh();

        boolean hasBidPriceLow();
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

    public static final class AdAutoStrategy extends GeneratedMessageV3 implements AdAutoStrategyOrBuilder {
        private volatile Object autoStrategyId_;
        private List<AdAutoStrategyTable> adAutoStrategyTables_;
        private int bitField0_;
        private int adPositionType_;

        public static final class Builder extends GeneratedMessageV3.Builder implements AdAutoStrategyOrBuilder {

            private int bitField0_;

            private java.lang.Object autoStrategyId_ = "";
            private List<AdAutoStrategyTable> adAutoStrategyTables_ = Collections.emptyList();
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    AdAutoStrategyTable, AdAutoStrategyTable.Builder, AdAutoStrategyTableOrBuilder> adAutoStrategyTablesBuilder_;

            private int adPositionType_;

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public Builder clear_3() {
                long startTime = System.currentTimeMillis();
                super.clear_2();
                autoStrategyId_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                if (adAutoStrategyTablesBuilder_ == null) {
                    adAutoStrategyTables_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    adAutoStrategyTablesBuilder_.clear();
                }
                adPositionType_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1713948058356L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            public AdAutoStrategy getDefaultInstanceForType_2() {
                long startTime = System.currentTimeMillis();
                AdAutoStrategy message = AdAutoStrategy.getDefaultInstance();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1713948058356L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return message;
            }

            public AdAutoStrategy build_2() {
                long startTime = System.currentTimeMillis();
                AdAutoStrategy result = buildPartial_3();
                if (!result.isInitialized()) {
                    UninitializedMessageException e = AbstractMessage.Builder.newUninitializedMessageException(result);
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1713948058356L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1713948058356L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            public AdAutoStrategy buildPartial_3() {
                long startTime = System.currentTimeMillis();
                AdAutoStrategy result = new AdAutoStrategy(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.autoStrategyId_ = autoStrategyId_;
                if (adAutoStrategyTablesBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) != 0)) {
                        adAutoStrategyTables_ =
                                Collections.unmodifiableList(adAutoStrategyTables_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.adAutoStrategyTables_ = adAutoStrategyTables_;
                } else {
                    result.adAutoStrategyTables_ = adAutoStrategyTablesBuilder_.build();
                }
                // the builder's adPositionType bit (4) is the message's bit 2
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    result.adPositionType_ = adPositionType_;
                    to_bitField0_ |= 0x00000002;
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1713948058356L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            public Builder clearField_3(
                    com.google.protobuf.Descriptors.FieldDescriptor field) {
                long startTime = System.currentTimeMillis();
                Builder message = (Builder) super.clearField_2(field);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1713948058356L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return message;
            }

            @java.lang.Override
            public GeneratedMessageV3.Builder clone_3() {
                long startTime = System.currentTimeMillis();
                Builder message = clone_4();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1713948058357L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return message;
            }

            @java.lang.Override
            public AbstractMessageLite.Builder mergeFrom_3(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                long startTime = System.currentTimeMillis();
                Builder message = mergeFrom_6(input, extensionRegistry);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1713948058357L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return message;
            }

            public Builder setField_3(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    java.lang.Object value) {
                long startTime = System.currentTimeMillis();
                Builder message = (Builder) super.setField_2(field, value);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1713948058356L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return message;
            }

            public Builder setRepeatedField_3(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    int index, java.lang.Object value) {
                long startTime = System.currentTimeMillis();
                Builder message = (Builder) super.setRepeatedField_2(field, index, value);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1713948058356L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return message;
            }

            public final Builder setUnknownFields_3(UnknownFieldSet unknownFields) {
                long startTime = System.currentTimeMillis();
                Builder message = (Builder) super.setUnknownFields_2(unknownFields);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1713948058357L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return message;
            }

            public AdAutoStrategyTable.Builder addAdAutoStrategyTablesBuilder(int index) {
                long startTime = System.currentTimeMillis();
                AdAutoStrategyTable.Builder message = getAdAutoStrategyTablesFieldBuilder()
                        .addBuilder(index, AdAutoStrategyTable.getDefaultInstance());
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1713948058357L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return message;
            }

            public Builder clearOneof_3(
                    com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                long startTime = System.currentTimeMillis();
                Builder message = (Builder) super.clearOneof_2(oneof);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1713948058356L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return message;
            }

            @java.lang.Override
            public Message.Builder clone() {
                long startTime = System.currentTimeMillis();
                Builder message = clone_4();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1713948058357L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return message;
            }

            @java.lang.Override
            public Message.Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                long startTime = System.currentTimeMillis();
                Builder message = mergeFrom_6(input, extensionRegistry);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1713948058357L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return message;
            }

            public final Builder mergeUnknownFields_3(UnknownFieldSet unknownFields) {
                long startTime = System.currentTimeMillis();
                Builder message = (Builder) super.mergeUnknownFields_2(unknownFields);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1713948058357L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return message;
            }

            @java.lang.Override
            public Message.Builder mergeFrom(com.google.protobuf.Message other) {
                long startTime = System.currentTimeMillis();
                Builder message = mergeFrom_5(other);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1713948058357L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return message;
            }

            public Builder clone_4() {
                long startTime = System.currentTimeMillis();
                Builder message = (Builder) super.clone_3();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1713948058356L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return message;
            }

            public Builder mergeFrom_5(com.google.protobuf.Message other) {
                long startTime = System.currentTimeMillis();
                if (other instanceof AdAutoStrategy) {
                    Builder message = mergeFrom((AdAutoStrategy) other);
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1713948058356L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return message;
                }
                super.mergeFrom_2(other);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1713948058356L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            public Builder addAdAutoStrategyTables(int index, AdAutoStrategyTable value) {
                long startTime = System.currentTimeMillis();
                if (adAutoStrategyTablesBuilder_ == null) {
                    if (value == null) {
                        NullPointerException e = new NullPointerException();
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1713948058356L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw e;
                    }
                    ensureAdAutoStrategyTablesIsMutable();
                    adAutoStrategyTables_.add(index, value);
                    onChanged();
                } else {
                    adAutoStrategyTablesBuilder_.addMessage(index, value);
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1713948058356L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            public Builder setAdAutoStrategyTables(int index, AdAutoStrategyTable.Builder builderForValue) {
                long startTime = System.currentTimeMillis();
                if (adAutoStrategyTablesBuilder_ == null) {
                    ensureAdAutoStrategyTablesIsMutable();
                    adAutoStrategyTables_.set(index, builderForValue.build_2());
                    onChanged();
                } else {
                    adAutoStrategyTablesBuilder_.setMessage(index, builderForValue.build_2());
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1713948058356L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            public Builder mergeFrom(AdAutoStrategy other) {
                long startTime = System.currentTimeMillis();
                if (other == AdAutoStrategy.getDefaultInstance()) {
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1713948058356L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return this;
                }
                if (other.hasAutoStrategyId()) {
                    bitField0_ |= 0x00000001;
                    autoStrategyId_ = other.autoStrategyId_;
                    onChanged();
                }
                if (adAutoStrategyTablesBuilder_ == null) {
                    if (!other.adAutoStrategyTables_.isEmpty()) {
                        if (adAutoStrategyTables_.isEmpty()) {
                            adAutoStrategyTables_ = other.adAutoStrategyTables_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                        } else {
                            ensureAdAutoStrategyTablesIsMutable();
                            adAutoStrategyTables_.addAll(other.adAutoStrategyTables_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.adAutoStrategyTables_.isEmpty()) {
                        if (adAutoStrategyTablesBuilder_.isEmpty()) {
                            adAutoStrategyTablesBuilder_.dispose();
                            adAutoStrategyTablesBuilder_ = null;
                            adAutoStrategyTables_ = other.adAutoStrategyTables_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                            adAutoStrategyTablesBuilder_ =
                                    com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getAdAutoStrategyTablesFieldBuilder() : null;
                        } else {
                            adAutoStrategyTablesBuilder_.addAllMessages(other.adAutoStrategyTables_);
                        }
                    }
                }
                if (other.hasAdPositionType()) {
                    setAdPositionType(other.getAdPositionType());
                }
                this.mergeUnknownFields_3(other.unknownFields);
                onChanged();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1713948058356L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            public Builder addAdAutoStrategyTables(AdAutoStrategyTable.Builder builderForValue) {
                long startTime = System.currentTimeMillis();
                if (adAutoStrategyTablesBuilder_ == null) {
                    ensureAdAutoStrategyTablesIsMutable();
                    adAutoStrategyTables_.add(builderForValue.build_2());
                    onChanged();
                } else {
                    adAutoStrategyTablesBuilder_.addMessage(builderForValue.build_2());
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1713948058356L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
        }
    }
}

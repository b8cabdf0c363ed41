package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import unnamed.StringDecoder;

public final class AdAutoStrategyProto {

    public interface AdAutoStrategyOrBuilder extends MessageOrBuilder {
        AdAutoStrategyTable getAdAutoStrategyTables(int i);

        int getAdAutoStrategyTablesCount();

        List<AdAutoStrategyTable> getAdAutoStrategyTablesList();

        AdAutoStrategyTableOrBuilder getAdAutoStrategyTablesOrBuilder(int i);

        List<? extends AdAutoStrategyTableOrBuilder> getAdAutoStrategyTablesOrBuilderList();

        int getAdPositionType();

        String getAutoStrategyId();

        ByteString getAutoStrategyIdBytes();

        boolean hasAdPositionType();

        boolean hasAutoStrategyId();
    }

    public interface AdAutoStrategyResponseOrBuilder extends MessageOrBuilder {
        List<AdAutoStrategy> getAutoStrategiesList();

        AdAutoStrategy getAutoStrategies(int i);

        int getAutoStrategiesCount();

        List<? extends AdAutoStrategyOrBuilder> getAutoStrategiesOrBuilderList();

        AdAutoStrategyOrBuilder getAutoStrategiesOrBuilder(int i);

        List<AdAutoStrategy> getAutoV2StrategiesList();

        AdAutoStrategy getAutoV2Strategies(int i);

        int getAutoV2StrategiesCount();

        List<? extends AdAutoStrategyOrBuilder> getAutoV2StrategiesOrBuilderList();

        AdAutoStrategyOrBuilder getAutoV2StrategiesOrBuilder(int i);
    }

    public static final class AdAutoStrategyResponse extends GeneratedMessageV3 implements AdAutoStrategyResponseOrBuilder {
        private List<AdAutoStrategy> autoStrategies_;
        private List<AdAutoStrategy> autoV2Strategies_;

        // Reads fields 1 (autoStrategies) and 2 (autoV2Strategies) from the wire; everything else goes to unknown fields.
        private AdAutoStrategyResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
            boolean done = false;
            int mutable_bitField0_ = 0;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                if ((mutable_bitField0_ & 1) == 0) {
                                    this.autoStrategies_ = new ArrayList<>();
                                    mutable_bitField0_ = mutable_bitField0_ | 1;
                                }
                                this.autoStrategies_.add(input.readMessage(AdAutoStrategy.PARSER, extensionRegistry));
                            } else if (tag != 18) {
                                if (!parseUnknownField(input, builder, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                if ((mutable_bitField0_ & 2) == 0) {
                                    this.autoV2Strategies_ = new ArrayList<>();
                                    mutable_bitField0_ = mutable_bitField0_ | 2;
                                }
                                this.autoV2Strategies_.add(input.readMessage(AdAutoStrategy.PARSER, extensionRegistry));
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    if ((mutable_bitField0_ & 1) != 0) {
                        this.autoStrategies_ = Collections.unmodifiableList(this.autoStrategies_);
                    }
                    if ((mutable_bitField0_ & 2) != 0) {
                        this.autoV2Strategies_ = Collections.unmodifiableList(this.autoV2Strategies_);
                    }
                    this.unknownFields = builder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            if ((mutable_bitField0_ & 1) != 0) {
                this.autoStrategies_ = Collections.unmodifiableList(this.autoStrategies_);
            }
            if ((mutable_bitField0_ & 2) != 0) {
                this.autoV2Strategies_ = Collections.unmodifiableList(this.autoV2Strategies_);
            }
            this.unknownFields = builder.build();
            makeExtensionsImmutable();
        }

        public static AdAutoStrategyResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            long s = System.currentTimeMillis();
            AdAutoStrategyResponse build = GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            long e = System.currentTimeMillis() - s;
            if (e > 1713948058364L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return build;
        }

        public static AdAutoStrategyResponse parseFrom(CodedInputStream input) throws IOException {
            long s = System.currentTimeMillis();
            AdAutoStrategyResponse build = GeneratedMessageV3.parseWithIOException(PARSER, input);
            long e = System.currentTimeMillis() - s;
            if (e > 1713948058364L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return build;
        }

        public static AdAutoStrategyResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            long s = System.currentTimeMillis();
            AdAutoStrategyResponse build = GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            long e = System.currentTimeMillis() - s;
            if (e > 1713948058364L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return build;
        }

        public static final class Builder extends GeneratedMessageV3.Builder implements AdAutoStrategyResponseOrBuilder {
            private int bitField0_;
            private List<AdAutoStrategy> autoStrategies_ = Collections.emptyList();
            private RepeatedFieldBuilderV3<AdAutoStrategy, AdAutoStrategy.Builder, AdAutoStrategyOrBuilder> autoStrategiesBuilder_;
            private List<AdAutoStrategy> autoV2Strategies_ = Collections.emptyList();
            private RepeatedFieldBuilderV3<AdAutoStrategy, AdAutoStrategy.Builder, AdAutoStrategyOrBuilder> autoV2StrategiesBuilder_;

            private void ensureAutoStrategiesIsMutable() {
                long s = System.currentTimeMillis();
                if ((this.bitField0_ & 1) == 0) {
                    this.autoStrategies_ = new ArrayList<>(this.autoStrategies_);
                    this.bitField0_ |= 1;
                }
                long e = System.currentTimeMillis() - s;
                if (e > 1713948058363L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            private void ensureAutoV2StrategiesIsMutable() {
                long s = System.currentTimeMillis();
                if ((this.bitField0_ & 2) == 0) {
                    this.autoV2Strategies_ = new ArrayList<>(this.autoV2Strategies_);
                    this.bitField0_ |= 2;
                }
                long e = System.currentTimeMillis() - s;
                if (e > 1713948058363L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public static final Descriptors.Descriptor getDescriptor() {
                long s = System.currentTimeMillis();
                Descriptors.Descriptor descriptor = AdAutoStrategyProto.getDescriptor();
                long e = System.currentTimeMillis() - s;
                if (e > 1713948058363L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return descriptor;
            }

            private void maybeForceBuilderInitialization() {
                long s = System.currentTimeMillis();
                if (AdAutoStrategyResponse.alwaysUseFieldBuilders()) {
                    getAutoStrategiesFieldBuilder();
                    getAutoV2StrategiesFieldBuilder();
                }
                long e = System.currentTimeMillis() - s;
                if (e > 1713948058363L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public Builder addAutoStrategies(AdAutoStrategy value) {
                long s = System.currentTimeMillis();
                if (this.autoStrategiesBuilder_ != null) {
                    this.autoStrategiesBuilder_.addMessage(value);
                } else if (value != null) {
                    ensureAutoStrategiesIsMutable();
                    this.autoStrategies_.add(value);
                    onChanged();
                } else {
                    NullPointerException npe = new NullPointerException();
                    long e = System.currentTimeMillis() - s;
                    if (e > 1713948058363L) {
                        System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw npe;
                }
                long e = System.currentTimeMillis() - s;
                if (e > 1713948058363L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            public Builder addAllAutoStrategies(Iterable<? extends AdAutoStrategy> values) {
                long s = System.currentTimeMillis();
                if (this.autoStrategiesBuilder_ == null) {
                    ensureAutoStrategiesIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.autoStrategies_);
                    onChanged();
                } else {
                    this.autoStrategiesBuilder_.addAllMessages(values);
                }
                long e = System.currentTimeMillis() - s;
                if (e > 1713948058363L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            public Builder clearAutoStrategies() {
                long s = System.currentTimeMillis();
                if (this.autoStrategiesBuilder_ == null) {
                    this.autoStrategies_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    this.autoStrategiesBuilder_.clear();
                }
                long e = System.currentTimeMillis() - s;
                if (e > 1713948058363L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            public AdAutoStrategy.Builder addAutoStrategiesBuilder() {
                long s = System.currentTimeMillis();
                AdAutoStrategy.Builder builder = (AdAutoStrategy.Builder) getAutoStrategiesFieldBuilder().addBuilder(AdAutoStrategy.getDefaultInstance());
                long e = System.currentTimeMillis() - s;
                if (e > 1713948058363L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }

            private RepeatedFieldBuilderV3<AdAutoStrategy, AdAutoStrategy.Builder, AdAutoStrategyOrBuilder> getAutoStrategiesFieldBuilder() {
                long s = System.currentTimeMillis();
                if (this.autoStrategiesBuilder_ == null) {
                    this.autoStrategiesBuilder_ = new RepeatedFieldBuilderV3<>(this.autoStrategies_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                    this.autoStrategies_ = null;
                }
                RepeatedFieldBuilderV3<AdAutoStrategy, AdAutoStrategy.Builder, AdAutoStrategyOrBuilder> repeatedFieldBuilderV3 = this.autoStrategiesBuilder_;
                long e = System.currentTimeMillis() - s;
                if (e > 1713948058363L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return repeatedFieldBuilderV3;
            }

            public Builder addAutoV2Strategies(AdAutoStrategy value) {
                long s = System.currentTimeMillis();
                if (this.autoV2StrategiesBuilder_ != null) {
                    this.autoV2StrategiesBuilder_.addMessage(value);
                } else if (value != null) {
                    ensureAutoV2StrategiesIsMutable();
                    this.autoV2Strategies_.add(value);
                    onChanged();
                } else {
                    NullPointerException npe = new NullPointerException();
                    long e = System.currentTimeMillis() - s;
                    if (e > 1713948058363L) {
                        System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw npe;
                }
                long e = System.currentTimeMillis() - s;
                if (e > 1713948058363L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            public Builder addAllAutoV2Strategies(Iterable<? extends AdAutoStrategy> values) {
                long s = System.currentTimeMillis();
                if (this.autoV2StrategiesBuilder_ == null) {
                    ensureAutoV2StrategiesIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.autoV2Strategies_);
                    onChanged();
                } else {
                    this.autoV2StrategiesBuilder_.addAllMessages(values);
                }
                long e = System.currentTimeMillis() - s;
                if (e > 1713948058363L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            public Builder clearAutoV2Strategies() {
                long s = System.currentTimeMillis();
                if (this.autoV2StrategiesBuilder_ == null) {
                    this.autoV2Strategies_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                    onChanged();
                } else {
                    this.autoV2StrategiesBuilder_.clear();
                }
                long e = System.currentTimeMillis() - s;
                if (e > 1713948058363L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            public AdAutoStrategy.Builder addAutoV2StrategiesBuilder() {
                long s = System.currentTimeMillis();
                AdAutoStrategy.Builder builder = (AdAutoStrategy.Builder) getAutoV2StrategiesFieldBuilder().addBuilder(AdAutoStrategy.getDefaultInstance());
                long e = System.currentTimeMillis() - s;
                if (e > 1713948058363L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }

            private RepeatedFieldBuilderV3<AdAutoStrategy, AdAutoStrategy.Builder, AdAutoStrategyOrBuilder> getAutoV2StrategiesFieldBuilder() {
                long s = System.currentTimeMillis();
                if (this.autoV2StrategiesBuilder_ == null) {
                    this.autoV2StrategiesBuilder_ = new RepeatedFieldBuilderV3<>(this.autoV2Strategies_, (this.bitField0_ & 2) != 0, getParentForChildren(), isClean());
                    this.autoV2Strategies_ = null;
                }
                RepeatedFieldBuilderV3<AdAutoStrategy, AdAutoStrategy.Builder, AdAutoStrategyOrBuilder> repeatedFieldBuilderV3 = this.autoV2StrategiesBuilder_;
                long e = System.currentTimeMillis() - s;
                if (e > 1713948058363L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return repeatedFieldBuilderV3;
            }

            @Override
            public GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor descriptor, Object o) {
                long s = System.currentTimeMillis();
                Builder builder = addResponseRepeatedField(descriptor, o);
                long e = System.currentTimeMillis() - s;
                if (e > 1713948058363L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }

            @Override
            public Message build() {
                long s = System.currentTimeMillis();
                AdAutoStrategyResponse response = buildResponse();
                long e = System.currentTimeMillis() - s;
                if (e > 1713948058363L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return response;
            }

            @Override
            public Message buildPartial() {
                long s = System.currentTimeMillis();
                AdAutoStrategyResponse response = buildPartialResponse();
                long e = System.currentTimeMillis() - s;
                if (e > 1713948058363L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return response;
            }

            @Override
            public GeneratedMessageV3.Builder clear() {
                long s = System.currentTimeMillis();
                Builder builder = clearResponse();
                long e = System.currentTimeMillis() - s;
                if (e > 1713948058363L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }

            @Override
            public GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor descriptor) {
                long s = System.currentTimeMillis();
                Builder builder = clearResponseField(descriptor);
                long e = System.currentTimeMillis() - s;
                if (e > 1713948058363L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }

            @Override
            public GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor descriptor) {
                long s = System.currentTimeMillis();
                Builder builder = clearResponseOneof(descriptor);
                long e = System.currentTimeMillis() - s;
                if (e > 1713948058363L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }
        }
    }
}

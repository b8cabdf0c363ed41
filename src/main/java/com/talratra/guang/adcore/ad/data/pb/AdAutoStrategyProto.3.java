package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.StringDecoder;

public final class AdAutoStrategyProto {

    public interface AdAutoStrategyDetailOrBuilder extends MessageOrBuilder {
        double getEcpmGapHigh();

        double getEcpmGapLow();

        int getOrdinate();

        double getProbability();

        boolean hasEcpmGapHigh();

        boolean hasEcpmGapLow();

        boolean hasOrdinate();

        boolean hasProbability();
    }

    public static final class AdAutoStrategyDetail extends GeneratedMessageV3 implements AdAutoStrategyDetailOrBuilder {
        private static final AdAutoStrategyDetail DEFAULT_INSTANCE = new AdAutoStrategyDetail();
        private byte memoizedIsInitialized = -1;
        private int bitField0_;
        private int ordinate_;
        private double probability_;
        private double ecpmGapHigh_;
        private double ecpmGapLow_;

        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            int memoized = memoizedHashCode;
            if (memoized != 0) {
                // Prints the elapsed time when a call takes longer than the threshold
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713948058360L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return memoized;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasEcpmGapLow()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + Internal.hashLong(Double.doubleToLongBits(getEcpmGapLow()));
            }
            if (hasEcpmGapHigh()) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + Internal.hashLong(Double.doubleToLongBits(getEcpmGapHigh()));
            }
            if (hasProbability()) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + Internal.hashLong(Double.doubleToLongBits(getProbability()));
            }
            if (hasOrdinate()) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + getOrdinate();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058360L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hash;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            long start = System.currentTimeMillis();
            GeneratedMessageV3.FieldAccessorTable table = AdAutoStrategyProto.internal_static_guard_AdAutoStrategyDetail_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(AdAutoStrategyDetail.class, AdAutoStrategyDetail.Builder.class);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058359L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return table;
        }

        @Override
        public final boolean isInitialized() {
            long start = System.currentTimeMillis();
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713948058360L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (isInitialized == 0) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713948058360L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            memoizedIsInitialized = 1;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058360L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        @Override
        public Message.Builder newBuilderForType() {
            long start = System.currentTimeMillis();
            AdAutoStrategyDetail.Builder builder = newDetailBuilderForType();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058360L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            long start = System.currentTimeMillis();
            AdAutoStrategyDetail detail = new AdAutoStrategyDetail();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058359L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return detail;
        }

        @Override
        public Message.Builder toBuilder() {
            long start = System.currentTimeMillis();
            AdAutoStrategyDetail.Builder builder = toDetailBuilder();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058360L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            long start = System.currentTimeMillis();
            if (((bitField0_ & 0x00000001) != 0)) {
                output.writeDouble(1, ecpmGapLow_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                output.writeDouble(2, ecpmGapHigh_);
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                output.writeDouble(3, probability_);
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                output.writeInt32(4, ordinate_);
            }
            unknownFields.writeTo(output);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058360L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static AdAutoStrategyDetail.Builder newBuilder(AdAutoStrategyDetail prototype) {
            long start = System.currentTimeMillis();
            AdAutoStrategyDetail.Builder builder = DEFAULT_INSTANCE.toDetailBuilder().mergeFrom(prototype);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058360L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        public static AdAutoStrategyDetail parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            long start = System.currentTimeMillis();
            AdAutoStrategyDetail detail = PARSER.parseFrom(data, extensionRegistry);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058360L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return detail;
        }

        @Override
        public Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            long start = System.currentTimeMillis();
            AdAutoStrategyDetail.Builder builder = newDetailBuilderForParent(parent);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058360L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        private AdAutoStrategyDetail(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public static AdAutoStrategyDetail parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            long start = System.currentTimeMillis();
            AdAutoStrategyDetail detail = PARSER.parseFrom(data);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058360L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return detail;
        }

        public AdAutoStrategyDetail getDefaultDetailForType() {
            long start = System.currentTimeMillis();
            AdAutoStrategyDetail detail = DEFAULT_INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058360L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return detail;
        }

        public MessageLite.Builder newLiteBuilderForType() {
            long start = System.currentTimeMillis();
            AdAutoStrategyDetail.Builder builder = newDetailBuilderForType();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058360L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        public AdAutoStrategyDetail.Builder toDetailBuilder() {
            long start = System.currentTimeMillis();
            AdAutoStrategyDetail.Builder builder = this == DEFAULT_INSTANCE
                    ? new AdAutoStrategyDetail.Builder() : new AdAutoStrategyDetail.Builder().mergeFrom(this);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058360L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        public static AdAutoStrategyDetail parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            long start = System.currentTimeMillis();
            AdAutoStrategyDetail detail = com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058360L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return detail;
        }

        public static AdAutoStrategyDetail parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            long start = System.currentTimeMillis();
            AdAutoStrategyDetail detail = PARSER.parseFrom(data, extensionRegistry);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058360L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return detail;
        }

        public AdAutoStrategyDetail.Builder newDetailBuilderForType() {
            long start = System.currentTimeMillis();
            AdAutoStrategyDetail.Builder builder = newBuilder();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058360L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        private AdAutoStrategyDetail() {
        }

        public static AdAutoStrategyDetail parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            long start = System.currentTimeMillis();
            AdAutoStrategyDetail detail = PARSER.parseFrom(data);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058360L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return detail;
        }

        public AdAutoStrategyDetail.Builder newDetailBuilderForParent(GeneratedMessageV3.BuilderParent parent) {
            long start = System.currentTimeMillis();
            AdAutoStrategyDetail.Builder builder = new AdAutoStrategyDetail.Builder(parent);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058360L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        public static AdAutoStrategyDetail parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            long start = System.currentTimeMillis();
            AdAutoStrategyDetail detail = PARSER.parseFrom(data, extensionRegistry);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058360L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return detail;
        }

        private AdAutoStrategyDetail(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 9: {
                            bitField0_ |= 0x00000001;
                            ecpmGapLow_ = input.readDouble();
                            break;
                        }
                        case 17: {
                            bitField0_ |= 0x00000002;
                            ecpmGapHigh_ = input.readDouble();
                            break;
                        }
                        case 25: {
                            bitField0_ |= 0x00000004;
                            probability_ = input.readDouble();
                            break;
                        }
                        case 32: {
                            bitField0_ |= 0x00000008;
                            ordinate_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static AdAutoStrategyDetail parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            long start = System.currentTimeMillis();
            AdAutoStrategyDetail detail = com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058360L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return detail;
        }

        public static AdAutoStrategyDetail parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            long start = System.currentTimeMillis();
            AdAutoStrategyDetail detail = com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058360L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return detail;
        }

        public static AdAutoStrategyDetail parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            long start = System.currentTimeMillis();
            AdAutoStrategyDetail detail = com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058360L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return detail;
        }

        public static AdAutoStrategyDetail parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            long start = System.currentTimeMillis();
            AdAutoStrategyDetail detail = com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058360L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return detail;
        }

        public static final class Builder extends GeneratedMessageV3.Builder implements AdAutoStrategyDetailOrBuilder {
            private int bitField0_;
            private double ecpmGapHigh_;
            private double ecpmGapLow_;
            private int ordinate_;
            private double probability_;

            public static final Descriptors.Descriptor getDescriptor() {
                long start = System.currentTimeMillis();
                Descriptors.Descriptor descriptor = AdAutoStrategyProto.internal_static_guard_AdAutoStrategyDetail_descriptor;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713948058359L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return descriptor;
            }

            private void maybeForceBuilderInitialization() {
                long start = System.currentTimeMillis();
                if (com.google.protobuf.GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713948058359L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public GeneratedMessageV3.Builder addRepeatedFieldGeneric(Descriptors.FieldDescriptor field, Object value) {
                long start = System.currentTimeMillis();
                AdAutoStrategyDetail.Builder builder = addRepeatedDetailField(field, value);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713948058359L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }

            @Override
            public Message build() {
                long start = System.currentTimeMillis();
                AdAutoStrategyDetail result = buildDetail();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713948058359L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            @Override
            public Message buildPartial() {
                long start = System.currentTimeMillis();
                AdAutoStrategyDetail result = buildPartialDetail();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713948058359L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            @Override
            public GeneratedMessageV3.Builder clear() {
                long start = System.currentTimeMillis();
                AdAutoStrategyDetail.Builder builder = clearDetail();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713948058359L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }
        }
    }

}

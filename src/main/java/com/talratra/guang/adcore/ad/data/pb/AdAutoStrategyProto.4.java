package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

import unnamed.StringDecoder;

public final class AdAutoStrategyProto {
  public interface AdAutoStrategyDetailOrBuilder extends
      MessageOrBuilder {

    boolean hasOrdinate();

    int getOrdinate();

    boolean hasProbability();

    double getProbability();

    boolean hasEcpmGapLow();

    double getEcpmGapLow();

    boolean hasEcpmGapHigh();

    double getEcpmGapHigh();
  }

  public static final class AdAutoStrategyDetail extends
      GeneratedMessageV3 implements
      AdAutoStrategyDetailOrBuilder {
    private int bitField0_;

    private int ordinate_ = 0;

    private double probability_ = 0D;

    private double ecpmGapLow_ = 0D;

    private double ecpmGapHigh_ = 0D;

    // Every method below times itself and prints the elapsed milliseconds when they exceed a fixed threshold.
    public static final class Builder extends
        GeneratedMessageV3.Builder implements
        AdAutoStrategyDetailOrBuilder {

      private int ordinate_;

      private double probability_;

      private double ecpmGapLow_;

      private double ecpmGapHigh_;

      @Override
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        long currentTimeMillis = System.currentTimeMillis();
        com.google.protobuf.Descriptors.Descriptor descriptor = AdAutoStrategyProto.access$6000();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descriptor;
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        long currentTimeMillis = System.currentTimeMillis();
        GeneratedMessageV3.FieldAccessorTable table = AdAutoStrategyProto.access$6100().ensureFieldAccessorsInitialized(
            AdAutoStrategyDetail.class, Builder.class);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return table;
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      @Override
      public AbstractMessage.Builder clone_2() {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = clone_4();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
      }
      @Override
      public Message.Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = clearField_3(field);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
      }
      @Override
      public AbstractMessage.Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = mergeUnknownFields_3(unknownFields);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
      }

      @Override
      public final boolean isInitialized() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
      }

      @Override
      public AbstractMessage.Builder mergeFrom_4(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = mergeFrom_6(input, extensionRegistry);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
      }
      private int bitField0_;

      @Override
      public boolean hasOrdinate() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isSet = (bitField0_ & 0x00000008) != 0;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSet;
      }
      @Override
      public int getOrdinate() {
        long currentTimeMillis = System.currentTimeMillis();
        int ordinate = this.ordinate_;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ordinate;
      }
      public Builder setOrdinate(int value) {
        long currentTimeMillis = System.currentTimeMillis();
        this.ordinate_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
      }
      public Builder clearOrdinate() {
        long currentTimeMillis = System.currentTimeMillis();
        ordinate_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
      }

      @Override
      public boolean hasProbability() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isSet = (bitField0_ & 0x00000004) != 0;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSet;
      }
      @Override
      public double getProbability() {
        long currentTimeMillis = System.currentTimeMillis();
        double value = this.probability_;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
      }
      public Builder setProbability(double value) {
        long currentTimeMillis = System.currentTimeMillis();
        this.probability_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
      }
      public Builder clearProbability() {
        long currentTimeMillis = System.currentTimeMillis();
        bitField0_ = (bitField0_ & ~0x00000004);
        probability_ = 0D;
        onChanged();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
      }

      @Override
      public boolean hasEcpmGapLow() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isSet = (bitField0_ & 0x00000001) != 0;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSet;
      }
      @Override
      public double getEcpmGapLow() {
        long currentTimeMillis = System.currentTimeMillis();
        double value = this.ecpmGapLow_;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
      }
      public Builder setEcpmGapLow(double value) {
        long currentTimeMillis = System.currentTimeMillis();
        this.ecpmGapLow_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
      }
      public Builder clearEcpmGapLow() {
        long currentTimeMillis = System.currentTimeMillis();
        bitField0_ = (bitField0_ & ~0x00000001);
        ecpmGapLow_ = 0D;
        onChanged();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
      }

      @Override
      public boolean hasEcpmGapHigh() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isSet = (bitField0_ & 0x00000002) != 0;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSet;
      }
      @Override
      public double getEcpmGapHigh() {
        long currentTimeMillis = System.currentTimeMillis();
        double value = this.ecpmGapHigh_;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
      }
      public Builder setEcpmGapHigh(double value) {
        long currentTimeMillis = System.currentTimeMillis();
        this.ecpmGapHigh_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
      }
      public Builder clearEcpmGapHigh() {
        long currentTimeMillis = System.currentTimeMillis();
        bitField0_ = (bitField0_ & ~0x00000002);
        ecpmGapHigh_ = 0D;
        onChanged();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
      }

      @Override
      public GeneratedMessageV3.Builder clearField_2(Descriptors.FieldDescriptor descriptor) {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = clearField_3(descriptor);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
      }

      @Override
      public AbstractMessage.Builder clearOneof(Descriptors.OneofDescriptor descriptor) {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = clearOneof_3(descriptor);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
      }

      @Override
      public Message getDefaultInstanceForType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdAutoStrategyDetail defaultInstance = getDefaultInstanceForType_2();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultInstance;
      }

      @Override
      public GeneratedMessageV3.Builder setField_2(Descriptors.FieldDescriptor descriptor, Object o) {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = setField_3(descriptor, o);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
      }

      @Override
      public GeneratedMessageV3.Builder setRepeatedField_2(Descriptors.FieldDescriptor descriptor, int i,
          Object o) {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = setRepeatedField_3(descriptor, i, o);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
      }

      @Override
      public GeneratedMessageV3.Builder setUnknownFields_2(UnknownFieldSet set) {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = setUnknownFields_3(set);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
      }

      @Override
      public Message.Builder addRepeatedField(Descriptors.FieldDescriptor descriptor, Object o) {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = addRepeatedField_3(descriptor, o);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
      }

      @Override
      public MessageLite buildPartial_2() {
        long currentTimeMillis = System.currentTimeMillis();
        AdAutoStrategyDetail detail = buildPartial_3();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return detail;
      }

      @Override
      public GeneratedMessageV3.Builder clear_2() {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = clear_3();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
      }

      @Override
      public GeneratedMessageV3.Builder clearOneof_2(Descriptors.OneofDescriptor descriptor) {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = clearOneof_3(descriptor);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
      }

      @Override
      public AbstractMessage.Builder mergeFrom_2(Message message) {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = mergeFrom_5(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
      }

      @Override
      public GeneratedMessageV3.Builder mergeUnknownFields_2(UnknownFieldSet set) {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = mergeUnknownFields_3(set);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
      }

      @Override
      public Message.Builder setField(Descriptors.FieldDescriptor descriptor, Object o) {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = setField_3(descriptor, o);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
      }

      @Override
      public Message.Builder setRepeatedField(Descriptors.FieldDescriptor descriptor, int i, Object o) {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = setRepeatedField_3(descriptor, i, o);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
      }

      @Override
      public Message.Builder setUnknownFields(UnknownFieldSet set) {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = setUnknownFields_3(set);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058359L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
      }

    }
  }
}

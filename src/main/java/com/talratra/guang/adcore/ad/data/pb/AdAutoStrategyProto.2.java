package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.StringDecoder;

public final class AdAutoStrategyProto {
  public interface AdAutoStrategyDetailOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>optional double ecpmGapLow = 1;</code>
     */
    boolean hasEcpmGapLow();

    /**
     * <code>optional double ecpmGapLow = 1;</code>
     */
    double getEcpmGapLow();

    /**
     * <code>optional double ecpmGapHigh = 2;</code>
     */
    boolean hasEcpmGapHigh();

    /**
     * <code>optional double ecpmGapHigh = 2;</code>
     */
    double getEcpmGapHigh();

    /**
     * <code>optional double probability = 3;</code>
     */
    boolean hasProbability();

    /**
     * <code>optional double probability = 3;</code>
     */
    double getProbability();

    /**
     * <code>optional int32 ordinate = 4;</code>
     */
    boolean hasOrdinate();

    /**
     * <code>optional int32 ordinate = 4;</code>
     */
    int getOrdinate();
  }
  public static final class AdAutoStrategyDetail extends
      GeneratedMessageV3 implements
      AdAutoStrategyDetailOrBuilder {
  private static final long serialVersionUID = 0L;
    private static final AdAutoStrategyDetail DEFAULT_INSTANCE = new AdAutoStrategyDetail();
    @Deprecated
    public static final Parser<AdAutoStrategyDetail> PARSER = new AbstractParser() {
      @Override
      public Object parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite)
          throws InvalidProtocolBufferException {
      final long start = System.currentTimeMillis();
      try {
        return parseDetailPartialFrom(stream, lite);
      } finally {
        final long end = System.currentTimeMillis();
        final long duration = end - start;
        if (duration > 1713948058358L) {
        System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
      }

      public AdAutoStrategyDetail parseDetailPartialFrom(CodedInputStream stream, ExtensionRegistryLite lite)
          throws InvalidProtocolBufferException {
      final long start = System.currentTimeMillis();
      try {
        return new AdAutoStrategyDetail(stream, lite);
      } finally {
        final long end = System.currentTimeMillis();
        final long duration = end - start;
        if (duration > 1713948058358L) {
        System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
      }
    };
    private int bitField0_;

    public static AdAutoStrategyDetail getDefaultInstance() {
    final long start = System.currentTimeMillis();
    try {
      return DEFAULT_INSTANCE;
    } finally {
      final long end = System.currentTimeMillis();
      final long duration = end - start;
      if (duration > 1713948058360L) {
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }

    public static final Descriptors.Descriptor getDescriptor() {
    final long start = System.currentTimeMillis();
    try {
      return AdAutoStrategyProto.getDetailDescriptor();
    } finally {
      final long end = System.currentTimeMillis();
      final long duration = end - start;
      if (duration > 1713948058359L) {
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }

    public static AdAutoStrategyDetail.Builder newBuilder() {
    final long start = System.currentTimeMillis();
    try {
      return DEFAULT_INSTANCE.toDetailBuilder();
    } finally {
      final long end = System.currentTimeMillis();
      final long duration = end - start;
      if (duration > 1713948058360L) {
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }

    public static AdAutoStrategyDetail parseDelimitedFrom(InputStream stream) throws IOException {
    final long start = System.currentTimeMillis();
    try {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, stream);
    } finally {
      final long end = System.currentTimeMillis();
      final long duration = end - start;
      if (duration > 1713948058360L) {
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }

    public static AdAutoStrategyDetail parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
    final long start = System.currentTimeMillis();
    try {
      return PARSER.parseFrom(buffer);
    } finally {
      final long end = System.currentTimeMillis();
      final long duration = end - start;
      if (duration > 1713948058360L) {
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }

    public static Parser<AdAutoStrategyDetail> parser() {
    final long start = System.currentTimeMillis();
    try {
      return PARSER;
    } finally {
      final long end = System.currentTimeMillis();
      final long duration = end - start;
      if (duration > 1713948058360L) {
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }

    @Override
    public Parser<AdAutoStrategyDetail> getParserForType() {
    final long start = System.currentTimeMillis();
    try {
      return PARSER;
    } finally {
      final long end = System.currentTimeMillis();
      final long duration = end - start;
      if (duration > 1713948058360L) {
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }

    @Override
    public Message getDefaultInstanceForType() {
    final long start = System.currentTimeMillis();
    try {
      return getDefaultDetailInstance();
    } finally {
      final long end = System.currentTimeMillis();
      final long duration = end - start;
      if (duration > 1713948058360L) {
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
    final long start = System.currentTimeMillis();
    try {
      return this.unknownFields;
    } finally {
      final long end = System.currentTimeMillis();
      final long duration = end - start;
      if (duration > 1713948058359L) {
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }

    public static final int ECPMGAPLOW_FIELD_NUMBER = 1;
    private double ecpmGapLow_;
    /**
     * <code>optional double ecpmGapLow = 1;</code>
     */
    @Override
    public boolean hasEcpmGapLow() {
    final long start = System.currentTimeMillis();
    try {
      return ((bitField0_ & 0x00000001) != 0);
    } finally {
      final long end = System.currentTimeMillis();
      final long duration = end - start;
      if (duration > 1713948058359L) {
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
    /**
     * <code>optional double ecpmGapLow = 1;</code>
     */
    @Override
    public double getEcpmGapLow() {
    final long start = System.currentTimeMillis();
    try {
      return ecpmGapLow_;
    } finally {
      final long end = System.currentTimeMillis();
      final long duration = end - start;
      if (duration > 1713948058359L) {
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }

    public static final int ECPMGAPHIGH_FIELD_NUMBER = 2;
    private double ecpmGapHigh_;
    /**
     * <code>optional double ecpmGapHigh = 2;</code>
     */
    @Override
    public boolean hasEcpmGapHigh() {
    final long start = System.currentTimeMillis();
    try {
      return ((bitField0_ & 0x00000002) != 0);
    } finally {
      final long end = System.currentTimeMillis();
      final long duration = end - start;
      if (duration > 1713948058360L) {
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
    /**
     * <code>optional double ecpmGapHigh = 2;</code>
     */
    @Override
    public double getEcpmGapHigh() {
    final long start = System.currentTimeMillis();
    try {
      return ecpmGapHigh_;
    } finally {
      final long end = System.currentTimeMillis();
      final long duration = end - start;
      if (duration > 1713948058360L) {
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }

    public static final int PROBABILITY_FIELD_NUMBER = 3;
    private double probability_;
    /**
     * <code>optional double probability = 3;</code>
     */
    @Override
    public boolean hasProbability() {
    final long start = System.currentTimeMillis();
    try {
      return ((bitField0_ & 0x00000004) != 0);
    } finally {
      final long end = System.currentTimeMillis();
      final long duration = end - start;
      if (duration > 1713948058360L) {
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
    /**
     * <code>optional double probability = 3;</code>
     */
    @Override
    public double getProbability() {
    final long start = System.currentTimeMillis();
    try {
      return probability_;
    } finally {
      final long end = System.currentTimeMillis();
      final long duration = end - start;
      if (duration > 1713948058360L) {
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }

    public static final int ORDINATE_FIELD_NUMBER = 4;
    private int ordinate_;
    /**
     * <code>optional int32 ordinate = 4;</code>
     */
    @Override
    public boolean hasOrdinate() {
    final long start = System.currentTimeMillis();
    try {
      return ((bitField0_ & 0x00000008) != 0);
    } finally {
      final long end = System.currentTimeMillis();
      final long duration = end - start;
      if (duration > 1713948058360L) {
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
    /**
     * <code>optional int32 ordinate = 4;</code>
     */
    @Override
    public int getOrdinate() {
    final long start = System.currentTimeMillis();
    try {
      return ordinate_;
    } finally {
      final long end = System.currentTimeMillis();
      final long duration = end - start;
      if (duration > 1713948058360L) {
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public int getSerializedSize() {
    final long start = System.currentTimeMillis();
    try {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += CodedOutputStream
          .computeDoubleSize(1, ecpmGapLow_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += CodedOutputStream
          .computeDoubleSize(2, ecpmGapHigh_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += CodedOutputStream
          .computeDoubleSize(3, probability_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += CodedOutputStream
          .computeInt32Size(4, ordinate_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    } finally {
      final long end = System.currentTimeMillis();
      final long duration = end - start;
      if (duration > 1713948058360L) {
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }

    @Override
    public boolean equals(final Object obj) {
    final long start = System.currentTimeMillis();
    try {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof AdAutoStrategyDetail)) {
        return super.equals(obj);
      }
      AdAutoStrategyDetail other = (AdAutoStrategyDetail) obj;
  
      if (hasEcpmGapLow() != other.hasEcpmGapLow()) return false;
      if (hasEcpmGapLow()) {
        if (Double.doubleToLongBits(getEcpmGapLow())
            != Double.doubleToLongBits(
                other.getEcpmGapLow())) return false;
      }
      if (hasEcpmGapHigh() != other.hasEcpmGapHigh()) return false;
      if (hasEcpmGapHigh()) {
        if (Double.doubleToLongBits(getEcpmGapHigh())
            != Double.doubleToLongBits(
                other.getEcpmGapHigh())) return false;
      }
      if (hasProbability() != other.hasProbability()) return false;
      if (hasProbability()) {
        if (Double.doubleToLongBits(getProbability())
            != Double.doubleToLongBits(
                other.getProbability())) return false;
      }
      if (hasOrdinate() != other.hasOrdinate()) return false;
      if (hasOrdinate()) {
        if (getOrdinate()
            != other.getOrdinate()) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    } finally {
      final long end = System.currentTimeMillis();
      final long duration = end - start;
      if (duration > 1713948058360L) {
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }

    }
}

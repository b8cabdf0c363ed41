package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilderV3;

import java.util.Collections;
import java.util.List;

import unnamed.StringDecoder;

public final class AdAutoStrategyProto {

  public interface AdAutoStrategyOrBuilder extends MessageOrBuilder {

    boolean hasAutoStrategyId();
    String getAutoStrategyId();
    ByteString getAutoStrategyIdBytes();

    List<AdAutoStrategyTable> getAdAutoStrategyTablesList();
    AdAutoStrategyTable getAdAutoStrategyTables(int index);
    int getAdAutoStrategyTablesCount();
    List<? extends AdAutoStrategyTableOrBuilder>
        getAdAutoStrategyTablesOrBuilderList();
    AdAutoStrategyTableOrBuilder getAdAutoStrategyTablesOrBuilder(
        int index);

    boolean hasAdPositionType();
    int getAdPositionType();
  }
  public interface AdAutoStrategyTableOrBuilder extends MessageOrBuilder {

    boolean hasAbscissa();
    int getAbscissa();

    boolean hasBidPriceLow();
    double getBidPriceLow();

    boolean hasBidPriceHigh();
    double getBidPriceHigh();

    List<String> getAdPlatformsList();
    int getAdPlatformsCount();
    String getAdPlatforms(int index);
    ByteString
        getAdPlatformsBytes(int index);

    List<AdAutoStrategyDetail> 
        getAutoStrategyDetailsList();
    AdAutoStrategyDetail getAutoStrategyDetails(int index);
    int getAutoStrategyDetailsCount();
    List<? extends AdAutoStrategyDetailOrBuilder> 
        getAutoStrategyDetailsOrBuilderList();
    AdAutoStrategyDetailOrBuilder getAutoStrategyDetailsOrBuilder(
        int index);
  }
  public static final class AdAutoStrategy extends
      GeneratedMessageV3 implements
      AdAutoStrategyOrBuilder {

    private volatile java.lang.Object autoStrategyId_;
    private List<AdAutoStrategyTable> adAutoStrategyTables_;
    private int bitField0_;
    private int adPositionType_;

    public static final class Builder extends
        GeneratedMessageV3.Builder implements
        AdAutoStrategyOrBuilder {

      public AdAutoStrategy.Builder addRepeatedField(Descriptors.FieldDescriptor field,
                                                     Object value) {
        long nonce = System.currentTimeMillis();
        AdAutoStrategy.Builder res = (AdAutoStrategy.Builder) super.addRepeatedField(field, value);
        long costTime = System.currentTimeMillis() - nonce;
        if (costTime > 1713948058356L) {
          System.out.println(costTime + StringDecoder.decode(
                  new byte[]{},
                  new byte[]{}));
        }
        return res;
      }

      public AdAutoStrategy.Builder removeAdAutoStrategyTables(int index) {
        long nonce = System.currentTimeMillis();
        if (adAutoStrategyTablesBuilder_ == null) {
          ensureAdAutoStrategyTablesIsMutable();
          adAutoStrategyTables_.remove(index);
          onChanged();
        } else {
          adAutoStrategyTablesBuilder_.remove(index);
        }
        long costTime = System.currentTimeMillis() - nonce;
        if (costTime > 1713948058357L) {
          System.out.println(costTime + StringDecoder.decode(
                  new byte[]{},
                  new byte[]{}));
        }
        return this;
      }

      public AdAutoStrategy.Builder setAdAutoStrategyTables(int index,
                                                            AdAutoStrategyTable value) {
        long nonce = System.currentTimeMillis();
        if (adAutoStrategyTablesBuilder_ == null) {
          if (value == null) {
            NullPointerException e = new NullPointerException();
            long costTime = System.currentTimeMillis() - nonce;
            if (costTime > 1713948058356L) {
              System.out.println(costTime + StringDecoder.decode(
                      new byte[]{},
                      new byte[]{}));
            }
            throw e;
          }
          ensureAdAutoStrategyTablesIsMutable();
          adAutoStrategyTables_.set(index, value);
          onChanged();
        } else {
          adAutoStrategyTablesBuilder_.setMessage(index, value);
        }
        long costTime = System.currentTimeMillis() - nonce;
        if (costTime > 1713948058356L) {
          System.out.println(costTime + StringDecoder.decode(
                  new byte[]{},
                  new byte[]{}));
        }
        return this;
      }

      private int adPositionType_ ;
      private int bitField0_;

      private Builder() {
        maybeForceBuilderInitialization();
      }
      public String getAutoStrategyId() {
        long nonce = System.currentTimeMillis();
        java.lang.Object ref = autoStrategyId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            autoStrategyId_ = s;
          }
          long costTime = System.currentTimeMillis() - nonce;
          if (costTime > 1713948058356L) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
          }
          return s;
        } else {
          String s = (String) ref;
          long costTime = System.currentTimeMillis() - nonce;
          if (costTime > 1713948058356L) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
          }
          return s;
        }
      }
      public ByteString getAutoStrategyIdBytes() {
        long nonce = System.currentTimeMillis();
        java.lang.Object ref = autoStrategyId_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          autoStrategyId_ = b;
          long costTime = System.currentTimeMillis() - nonce;
          if (costTime > 1713948058356L) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
          }
          return b;
        } else {
          ByteString b = (ByteString) ref;
          long costTime = System.currentTimeMillis() - nonce;
          if (costTime > 1713948058356L) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
          }
          return b;
        }
      }
      private java.lang.Object autoStrategyId_ = "";
      public AdAutoStrategy.Builder setAutoStrategyId(
          String value) {
        long nonce = System.currentTimeMillis();
        if (value == null) {
    NullPointerException e = new NullPointerException();
    long costTime = System.currentTimeMillis() - nonce;
    if (costTime > 1713948058356L) {
      System.out.println(costTime + StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
    throw e;
  }
  bitField0_ |= 0x00000001;
        autoStrategyId_ = value;
        onChanged();
        long costTime = System.currentTimeMillis() - nonce;
        if (costTime > 1713948058356L) {
          System.out.println(costTime + StringDecoder.decode(
                  new byte[]{},
                  new byte[]{}));
        }
        return this;
      }
      @java.lang.Override
    public final boolean isInitialized() {
        long nonce = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - nonce;
        if (costTime > 1713948058356L) {
          System.out.println(costTime + StringDecoder.decode(
                  new byte[]{},
                  new byte[]{}));
        }
        return true;
      }
      @java.lang.Override
    public boolean hasAdPositionType() {
        long nonce = System.currentTimeMillis();
        boolean res = ((bitField0_ & 0x00000004) != 0);
        long costTime = System.currentTimeMillis() - nonce;
        if (costTime > 1713948058357L) {
          System.out.println(costTime + StringDecoder.decode(
                  new byte[]{},
                  new byte[]{}));
        }
        return res;
      }
      @java.lang.Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        long nonce = System.currentTimeMillis();
        FieldAccessorTable res = AdAutoStrategyProto.getAdAutoStrategyFieldAccessorTable()
            .ensureFieldAccessorsInitialized(
                AdAutoStrategy.class, AdAutoStrategy.Builder.class);
        long costTime = System.currentTimeMillis() - nonce;
        if (costTime > 1713948058356L) {
          System.out.println(costTime + StringDecoder.decode(
                  new byte[]{},
                  new byte[]{}));
        }
        return res;
      }
      public AdAutoStrategy.Builder setAdPositionType(int value) {
        long nonce = System.currentTimeMillis();
        bitField0_ |= 0x00000004;
        adPositionType_ = value;
        onChanged();
        long costTime = System.currentTimeMillis() - nonce;
        if (costTime > 1713948058357L) {
          System.out.println(costTime + StringDecoder.decode(
                  new byte[]{},
                  new byte[]{}));
        }
        return this;
      }
      @java.lang.Override
    public boolean hasAutoStrategyId() {
        long nonce = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - nonce;
        if (costTime > 1713948058356L) {
          System.out.println(costTime + StringDecoder.decode(
                  new byte[]{},
                  new byte[]{}));
        }
        return ((bitField0_ & 0x00000001) != 0);
      }
      @java.lang.Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        long nonce = System.currentTimeMillis();
        Descriptors.Descriptor res = AdAutoStrategyProto.getAdAutoStrategyDescriptor();
        long costTime = System.currentTimeMillis() - nonce;
        if (costTime > 1713948058356L) {
          System.out.println(costTime + StringDecoder.decode(
                  new byte[]{},
                  new byte[]{}));
        }
        return res;
      }
      public AdAutoStrategy.Builder setAutoStrategyIdBytes(
          ByteString value) {
        long nonce = System.currentTimeMillis();
        if (value == null) {
    NullPointerException e = new NullPointerException();
    long costTime = System.currentTimeMillis() - nonce;
    if (costTime > 1713948058356L) {
      System.out.println(costTime + StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
    throw e;
  }
  bitField0_ |= 0x00000001;
        autoStrategyId_ = value;
        onChanged();
        long costTime = System.currentTimeMillis() - nonce;
        if (costTime > 1713948058356L) {
          System.out.println(costTime + StringDecoder.decode(
                  new byte[]{},
                  new byte[]{}));
        }
        return this;
      }
      private List<AdAutoStrategyTable> adAutoStrategyTables_ =
        Collections.emptyList();
      private RepeatedFieldBuilderV3<AdAutoStrategyTable, AdAutoStrategyTable.Builder,
          AdAutoStrategyTableOrBuilder> adAutoStrategyTablesBuilder_;

    }
  }
}

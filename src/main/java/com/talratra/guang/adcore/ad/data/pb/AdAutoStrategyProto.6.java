package com.talratra.guang.adcore.ad.data.pb;

import unnamed.StringDecoder;

public final class AdAutoStrategyProto {

  public interface AdAutoStrategyDetailOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

    double getEcpmGapHigh();

    double getEcpmGapLow();

    int getOrdinate();

    double getProbability();

    boolean hasEcpmGapHigh();

    boolean hasEcpmGapLow();

    boolean hasOrdinate();

    boolean hasProbability();
  }

  public interface AdAutoStrategyTableOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

    boolean hasAbscissa();

    int getAbscissa();

    boolean hasBidPriceLow();

    double getBidPriceLow();

    boolean hasBidPriceHigh();

    double getBidPriceHigh();

    java.util.List<AdAutoStrategyDetail>
        getAutoStrategyDetailsList();

    AdAutoStrategyDetail getAutoStrategyDetails(int index);

    int getAutoStrategyDetailsCount();

    java.util.List<? extends AdAutoStrategyDetailOrBuilder>
        getAutoStrategyDetailsOrBuilderList();

    AdAutoStrategyDetailOrBuilder getAutoStrategyDetailsOrBuilder(
        int index);

    java.util.List<String>
        getAdPlatformsList();

    int getAdPlatformsCount();

    String getAdPlatforms(int index);

    com.google.protobuf.ByteString
        getAdPlatformsBytes(int index);
  }

  public static final class AdAutoStrategyTable extends
      com.google.protobuf.GeneratedMessageV3 implements
      AdAutoStrategyTableOrBuilder {

    private int bitField0_;
    private int abscissa_;
    private double bidPriceLow_;
    private double bidPriceHigh_;
    private java.util.List<AdAutoStrategyDetail> autoStrategyDetails_;
    private com.google.protobuf.LazyStringList adPlatforms_;

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        AdAutoStrategyTableOrBuilder {

      private int bitField0_;
      private int abscissa_;

      public int getAbscissa() {
        long startTime = System.currentTimeMillis();
        int result = abscissa_;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058365L) {
          System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                          new byte[]{}));
        }
        return result;
      }

      public boolean hasAbscissa() {
        long startTime = System.currentTimeMillis();
        boolean result = ((bitField0_ & 0x00000004) != 0);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058365L) {
          System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                          new byte[]{}));
        }
        return result;
      }

      public Builder setAbscissa(int value) {
        long startTime = System.currentTimeMillis();
        bitField0_ |= 0x00000004;
        abscissa_ = value;
        onChanged();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058365L) {
          System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                          new byte[]{}));
        }
        return this;
      }

      private double bidPriceLow_;

      public boolean hasBidPriceLow() {
        long startTime = System.currentTimeMillis();
        boolean result = ((bitField0_ & 0x00000001) != 0);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058365L) {
          System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                          new byte[]{}));
        }
        return result;
      }

      public double getBidPriceLow() {
        long startTime = System.currentTimeMillis();
        double result = bidPriceLow_;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058365L) {
          System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                          new byte[]{}));
        }
        return result;
      }

      private double bidPriceHigh_;

      public boolean hasBidPriceHigh() {
        long startTime = System.currentTimeMillis();
        boolean result = ((bitField0_ & 0x00000002) != 0);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058365L) {
          System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                          new byte[]{}));
        }
        return result;
      }

      public double getBidPriceHigh() {
        long startTime = System.currentTimeMillis();
        double result = bidPriceHigh_;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058365L) {
          System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                          new byte[]{}));
        }
        return result;
      }

      private java.util.List<AdAutoStrategyDetail> autoStrategyDetails_ =
        java.util.Collections.emptyList();

      private com.google.protobuf.RepeatedFieldBuilderV3<AdAutoStrategyDetail, AdAutoStrategyDetail.Builder, AdAutoStrategyDetailOrBuilder>
          autoStrategyDetailsBuilder_;

      public java.util.List<AdAutoStrategyDetail> getAutoStrategyDetailsList() {
        long startTime = System.currentTimeMillis();
        if (autoStrategyDetailsBuilder_ == null) {
          java.util.List<AdAutoStrategyDetail> result = java.util.Collections.unmodifiableList(autoStrategyDetails_);
          long endTime = System.currentTimeMillis();
          if (endTime - startTime > 1713948058365L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
          }
          return result;
        } else {
          java.util.List<AdAutoStrategyDetail> result = autoStrategyDetailsBuilder_.getMessageList();
          long endTime = System.currentTimeMillis();
          if (endTime - startTime > 1713948058365L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
          }
          return result;
        }
      }

      public int getAutoStrategyDetailsCount() {
        long startTime = System.currentTimeMillis();
        int result;

        if (autoStrategyDetailsBuilder_ == null) {
          result = autoStrategyDetails_.size();
          long endTime = System.currentTimeMillis();
          if (endTime - startTime > 1713948058365L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
          }
          return result;
        } else {
          result = autoStrategyDetailsBuilder_.getCount();
          long endTime = System.currentTimeMillis();
          if (endTime - startTime > 1713948058365L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
          }
          return result;
        }
      }

      public AdAutoStrategyDetail getAutoStrategyDetails(int index) {
        long startTime = System.currentTimeMillis();
        if (autoStrategyDetailsBuilder_ == null) {
          AdAutoStrategyDetail result = autoStrategyDetails_.get(index);
          long endTime = System.currentTimeMillis();
          if (endTime - startTime > 1713948058365L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
          }
          return result;
        } else {
          AdAutoStrategyDetail result = autoStrategyDetailsBuilder_.getMessage(index);
          long endTime = System.currentTimeMillis();
          if (endTime - startTime > 1713948058365L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
          }
          return result;
        }
      }

      public AdAutoStrategyDetailOrBuilder getAutoStrategyDetailsOrBuilder(
          int index) {
        long startTime = System.currentTimeMillis();
        if (autoStrategyDetailsBuilder_ == null) {
          AdAutoStrategyDetailOrBuilder result = autoStrategyDetails_.get(index);
          long endTime = System.currentTimeMillis();
          if (endTime - startTime > 1713948058365L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
          }
          return result;
        } else {
          AdAutoStrategyDetailOrBuilder result = autoStrategyDetailsBuilder_.getMessageOrBuilder(index);
          long endTime = System.currentTimeMillis();
          if (endTime - startTime > 1713948058365L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
          }
          return result;
        }
      }

      public java.util.List<? extends AdAutoStrategyDetailOrBuilder>
          getAutoStrategyDetailsOrBuilderList() {
        long startTime = System.currentTimeMillis();
        if (autoStrategyDetailsBuilder_ != null) {
          java.util.List<? extends AdAutoStrategyDetailOrBuilder> result = autoStrategyDetailsBuilder_.getMessageOrBuilderList();
          long endTime = System.currentTimeMillis();
          if (endTime - startTime > 1713948058365L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
          }
          return result;
        } else {
          java.util.List<? extends AdAutoStrategyDetailOrBuilder> result = java.util.Collections.unmodifiableList(autoStrategyDetails_);
          long endTime = System.currentTimeMillis();
          if (endTime - startTime > 1713948058365L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
          }
          return result;
        }
      }

      public Builder removeAutoStrategyDetails(int index) {
        long startTime = System.currentTimeMillis();
        if (autoStrategyDetailsBuilder_ == null) {
          ensureAutoStrategyDetailsIsMutable();
          autoStrategyDetails_.remove(index);
          onChanged();
        } else {
          autoStrategyDetailsBuilder_.remove(index);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058365L) {
          System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                          new byte[]{}));
        }
        return this;
      }

      public AdAutoStrategyDetail.Builder getAutoStrategyDetailsBuilder(
          int index) {
        long startTime = System.currentTimeMillis();
        AdAutoStrategyDetail.Builder result = getAutoStrategyDetailsFieldBuilder().getBuilder(index);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058365L) {
          System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                          new byte[]{}));
        }
        return result;
      }

      public java.util.List<AdAutoStrategyDetail.Builder>
           getAutoStrategyDetailsBuilderList() {
        long startTime = System.currentTimeMillis();
        java.util.List<AdAutoStrategyDetail.Builder> result = getAutoStrategyDetailsFieldBuilder().getBuilderList();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058365L) {
          System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                          new byte[]{}));
        }
        return result;
      }

      private com.google.protobuf.LazyStringList adPlatforms_ =
          com.google.protobuf.LazyStringArrayList.EMPTY;

      @Override
      public Builder clearOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        long startTime = System.currentTimeMillis();
        Builder result = clearOneofField(oneof);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058365L) {
          System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                          new byte[]{}));
        }
        return result;
      }

      @Override
      public Builder clone() {
        long startTime = System.currentTimeMillis();
        Builder result = cloneBuilder();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058365L) {
          System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                          new byte[]{}));
        }
        return result;
      }

      public String getAdPlatforms(int index) {
        long startTime = System.currentTimeMillis();
        String result = adPlatforms_.get(index);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058365L) {
          System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                          new byte[]{}));
        }
        return result;
      }

      public com.google.protobuf.ByteString
          getAdPlatformsBytes(int index) {
        long startTime = System.currentTimeMillis();
        com.google.protobuf.ByteString result = adPlatforms_.getByteString(index);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058365L) {
          System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                          new byte[]{}));
        }
        return result;
      }

      public java.util.List<String>
          getAdPlatformsList() {
        long startTime = System.currentTimeMillis();
        java.util.List<String> result = getAdPlatformsStringList();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058365L) {
          System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                          new byte[]{}));
        }
        return result;
      }

      public int getAdPlatformsCount() {
        long startTime = System.currentTimeMillis();
        int result = adPlatforms_.size();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058365L) {
          System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                          new byte[]{}));
        }
        return result;
      }

      @Override
      public com.google.protobuf.Message getDefaultInstanceForType() {
        long startTime = System.currentTimeMillis();
        com.google.protobuf.Message result = getDefaultTableInstance();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058365L) {
          System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                          new byte[]{}));
        }
        return result;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        long startTime = System.currentTimeMillis();
        com.google.protobuf.Descriptors.Descriptor result = AdAutoStrategyProto.getAdAutoStrategyTableDescriptor();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058365L) {
          System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                          new byte[]{}));
        }
        return result;
      }

      @Override
      public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        long startTime = System.currentTimeMillis();
        com.google.protobuf.GeneratedMessageV3.FieldAccessorTable result = AdAutoStrategyProto.getAdAutoStrategyTableFieldAccessorTable()
              .ensureFieldAccessorsInitialized(
                  AdAutoStrategyTable.class, Builder.class);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058365L) {
          System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                          new byte[]{}));
        }
        return result;
      }

      @Override
      public final boolean isInitialized() {
        long startTime = System.currentTimeMillis();
        boolean result = true;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058365L) {
          System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                          new byte[]{}));
        }
        return result;
      }

      @Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        long startTime = System.currentTimeMillis();
        Builder result = mergeFromInput(input, extensionRegistry);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058365L) {
          System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                          new byte[]{}));
        }
        return result;
      }

      @Override
      public Builder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        long startTime = System.currentTimeMillis();
        Builder result = mergeUnknownFieldSet(unknownFields);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058365L) {
          System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                          new byte[]{}));
        }
        return result;
      }

      public Builder setAdPlatforms(
          int index, String value) {
        long startTime = System.currentTimeMillis();
        if (value == null) {
            NullPointerException e = new NullPointerException();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713948058365L) {
              System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                              new byte[]{}));
            }
            throw e;
        }
        ensureAdPlatformsIsMutable();
        adPlatforms_.set(index, value);
        onChanged();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058365L) {
          System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                          new byte[]{}));
        }
        return this;
      }

    }

  }
}

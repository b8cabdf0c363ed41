package com.talratra.guang.adcore.ad.data.pb;

import unnamed.StringDecoder;

/**
 * 智能分发配置表协议
 */
public final class AdAutoStrategyProto {

  private AdAutoStrategyProto() {
  }

  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    long startTime = System.currentTimeMillis();
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1713948058370L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    long startTime = System.currentTimeMillis();
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1713948058370L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ApiResponse_descriptor;
  private static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_ApiResponse_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_AdAutoStrategyRequest_descriptor;
  private static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_AdAutoStrategyRequest_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_AdAutoStrategyResponse_descriptor;
  private static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_AdAutoStrategyResponse_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_AdAutoStrategy_descriptor;
  private static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_AdAutoStrategy_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_AdAutoStrategyTable_descriptor;
  private static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_AdAutoStrategyTable_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_AdAutoStrategyDetail_descriptor;
  private static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_AdAutoStrategyDetail_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    long startTime = System.currentTimeMillis();
    com.google.protobuf.Descriptors.FileDescriptor result = descriptor;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1713948058370L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
    };
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
    internal_static_ApiResponse_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_ApiResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_ApiResponse_descriptor,
        new String[] { });
    internal_static_AdAutoStrategyRequest_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_AdAutoStrategyRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_AdAutoStrategyRequest_descriptor,
        new String[] { });
    internal_static_AdAutoStrategyResponse_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_AdAutoStrategyResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_AdAutoStrategyResponse_descriptor,
        new String[] { });
    internal_static_AdAutoStrategy_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_AdAutoStrategy_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_AdAutoStrategy_descriptor,
        new String[] { });
    internal_static_AdAutoStrategyTable_descriptor =
      getDescriptor().getMessageTypes().get(4);
    internal_static_AdAutoStrategyTable_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_AdAutoStrategyTable_descriptor,
        new String[] { });
    internal_static_AdAutoStrategyDetail_descriptor =
      getDescriptor().getMessageTypes().get(5);
    internal_static_AdAutoStrategyDetail_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_AdAutoStrategyDetail_descriptor,
        new String[] { });
  }
}

/*
 * Static helpers for callback code: string concatenation and formatting, small integer hash mixes,
 * single-entry maps, surface-set assembly, registry registration and failure shortcuts. Each
 * method stands alone and keeps no state between calls.
 */
package app.support;

import android.os.SystemClock;
import android.os.Trace;

import camera.SurfaceKind;
import camera.SurfaceSet;
import camera.SurfaceSizeTier;
import camera.SurfaceSpec;
import camera.SurfaceUsage;

import codec.EntryKind;
import codec.TypedEntry;

import io.sentry.ILogger;
import io.sentry.ObjectWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class CallbackUtils implements futures.CompleterResolver {
  public static void unmodifiableCopy(HashMap type) {
      Collections.unmodifiableMap(new HashMap(type));
  }

  /**
   * key is looked up in values and name is the field name written. A key absent from values
   * passes null to writer.value.
   */
  public static void writeNamedValue(Map values, String key, ObjectWriter writer, String name, ILogger logger) throws IOException {
      Object value = values.get(key);
    writer.name(name);
    writer.value(logger, value);
  }

  /**
   * Integer.hashCode returns the value itself, so the result is (first + second) * parts; example:
   * first 2, second 3 and parts 31 give 155. Overflow wraps as usual for int.
   */
  public static int hashCombine(int first, int second, int parts) {
      return (Integer.hashCode(first) + second) * parts;
  }

  /**
   * second and parts are added to the value computed from first.
   */
  public static int hashOf3(int first, int second, int parts) {
      return com.google.android.gms.internal.mlkit_vision_barcode_bundled.u0_2.a(first) + second + parts;
  }

  /**
   * Works like hashOf3 with length added as well.
   */
  public static int hashOf4(int first, int second, int parts, int length) {
      return com.google.android.gms.internal.mlkit_vision_barcode_bundled.u0_2.a(first) + second + parts + length;
  }

  /**
   * Closes the current trace section, which Android requires to happen on the thread that opened
   * it, then returns the nanoseconds since second, which must be an elapsedRealtimeNanos reading.
   * Example: second 1000 and a clock of 5000 give 4000.
   */
  public static long elapsedSinceTrace(long second) {
      Trace.endSection();
    long elapsed = SystemClock.elapsedRealtimeNanos();
      return elapsed - second;
  }

  /**
   * Stores the finished set in list and returns a fresh empty set to fill next.
   */
  public static SurfaceSet addAndCreate(ArrayList list, SurfaceSet second) {
      list.add(second);
    return new SurfaceSet();
  }

  /**
   * Null-checks object, then returns the exception for the caller to throw; nothing is thrown here
   * unless object is null.
   */
  public static ClassCastException newClassCastException(Object object) {
    object.getClass();
    return new ClassCastException();
  }

  /**
   * Builds target, first, replacement and second in that order; example: "w", 640, "x" and 480
   * give "w640x480".
   */
  public static String joinNumbers(int first, int second, String target, String replacement) {
      return new StringBuilder(target).append(first).append(replacement).append(second).toString();
  }

  public static String textWithNumber(int second, String target) {
      return new StringBuilder(target).append(second).toString();
  }

  public static String wrapNumber(String target, int second, String replacement) {
      return new StringBuilder(target).append(second).append(replacement).toString();
  }

  public static String concat(String first, String second) {
      return new StringBuilder(first).append(second).toString();
  }

  public static String concat3(String first, String second, String third) {
      return new StringBuilder(first).append(second).append(third).toString();
  }

  public static String concatWithError(String startText, Throwable error, String endText, String directory) {
      return new StringBuilder(startText).append(error).append(endText).append(directory).toString();
  }

  /**
   * Appends to the caller's builder, so the builder keeps the added text after the call.
   */
  public static String appendNumberAndText(StringBuilder target, int second, String root) {
    target.append(second);
    target.append(root);
      return target.toString();
  }

  public static String appendTwo(StringBuilder target, String first, String second) {
    target.append(first);
    target.append(second);
      return target.toString();
  }

  /**
   * Only the first argCount arguments are used; example: three args with argCount 2 formats just
   * the first two. A larger argCount pads the copy with nulls, and a negative one throws.
   */
  public static String formatInto(Object[] args, int argCount, Locale locale, String format, StringBuilder builder) {
      builder.append(String.format(locale, format, Arrays.copyOf(args, argCount)));
      return builder.toString();
  }

  public static StringBuilder startBuilder(String first, String second, String third) {
      return new StringBuilder(first).append(second).append(third);
  }

  /**
   * Returns a mutable HashMap holding only the one pair; the three singleton methods differ only
   * in the value type.
   */
  public static HashMap singletonEntry(Class type, common.IndexedEntry key) {
    HashMap hashMap = new HashMap();
    hashMap.put(type,key);
      return hashMap;
  }

  public static HashMap singletonTypedEntry(Class type, TypedEntry value) {
    HashMap hashMap = new HashMap();
    hashMap.put(type,value);
      return hashMap;
  }

  public static HashMap singletonAdapterEntry(Class type, coding.Adapter value) {
    HashMap hashMap = new HashMap();
    hashMap.put(type,value);
      return hashMap;
  }

  /**
   * The map is copied first, so later changes to the source do not show through the returned
   * read-only view.
   */
  public static Map unmodifiableMapCopy(HashMap type) {
      return Collections.unmodifiableMap(new HashMap(type));
  }

  public static lazy.LazyValue wrapNewEntry(keys.Key key, keys.Source source, int index) {
      return lazy.LazyValues.of(new entry.EntryFactory(index, 5, key, source));
  }

  /**
   * The entry is added before build, so the returned registration includes it.
   */
  public static component.Registration registerAndBuild(int index, common.EntryType type, scanner.RegistryBuilder builder) {
    builder.add(new common.IndexedEntry(index,type));
      return builder.build();
  }

  public static component.Registration registerTypedAndBuild(int index, EntryKind kind, scanner.RegistryBuilder builder) {
    builder.add(new TypedEntry(index,kind));
      return builder.build();
  }

  /**
   * Adds the given spec first, then a second spec built from kind, tier and usage.
   */
  public static void addPair(SurfaceSet set, SurfaceSpec spec, SurfaceKind kind, SurfaceSizeTier tier, SurfaceUsage usage) {
      set.add(spec);
      set.add(config.SurfaceSpecs.of(kind, tier, usage));
  }

  public static void addPairs(SurfaceKind firstKind, SurfaceSizeTier firstTier, SurfaceSet set, SurfaceKind secondKind, SurfaceSizeTier secondTier) {
    // Both specs share the default usage; only kind and tier differ.
    SurfaceUsage usage = SurfaceSpec.DEFAULT_USAGE;
      set.add(config.SurfaceSpecs.of(firstKind, firstTier, usage));
      set.add(config.SurfaceSpecs.of(secondKind, secondTier, usage));
  }

  /**
   * Fails completion with a CameraFailure carrying message.
   */
  public static void failWithMessage(jobs.Completion completion, String message) {
      completion.fail(new app.dispatch.CameraFailure(message));
  }

  /**
   * A null value passes; any other value fails the state check.
   */
  public static void requireNull(Object value) {
      if (value == null) {
          return;
      }
    guard.StateChecks.failPresent();
  }
}

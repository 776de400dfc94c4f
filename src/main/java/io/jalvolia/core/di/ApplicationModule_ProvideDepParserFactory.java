/*
 * Supplies the EliqParser from ApplicationModule.provideDepParser, which needs no other
 * dependency, so the module is the factory's only state.
 */
package io.jalvolia.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.jalvolia.eliqdepparser.EliqParser;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_ProvideDepParserFactory implements Factory<EliqParser> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideDepParserFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public EliqParser get() {
    return provideDepParser(module);
  }

  public static ApplicationModule_ProvideDepParserFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideDepParserFactory(module);
  }

  // Throws a NullPointerException if the module returns null; otherwise it returns the module's
  // parser unchanged.
  public static EliqParser provideDepParser(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDepParser());
  }
}

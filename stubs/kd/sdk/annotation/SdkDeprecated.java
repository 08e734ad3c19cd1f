// Stand-in for the host platform's SdkDeprecated annotation.
package kd.sdk.annotation;

public @interface SdkDeprecated {
}

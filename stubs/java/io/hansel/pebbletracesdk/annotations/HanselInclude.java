/* Stand-in for the app-patching SDK's marker annotation (not served by any registry). */
package io.hansel.pebbletracesdk.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface HanselInclude {
}

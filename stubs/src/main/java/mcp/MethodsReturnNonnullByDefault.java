// Stand-in for Minecraft's MCP annotation: methods of the annotated type return non-null values.
package mcp;

import java.lang.annotation.Documented;

@Documented
public @interface MethodsReturnNonnullByDefault {
}

/*
 * Empty package-private class in package S with no fields, methods or behavior.
 */
package S;

class OI$1	{}

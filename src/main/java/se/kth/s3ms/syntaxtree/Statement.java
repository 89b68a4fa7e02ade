/*
 * An empty class with no fields or methods of its own.
 */
package se.kth.s3ms.syntaxtree;

public class Statement{
}

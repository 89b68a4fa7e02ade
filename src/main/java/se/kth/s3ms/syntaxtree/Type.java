/*
 * Wraps a type name string in a package-visible field with no accessor.
 */
package se.kth.s3ms.syntaxtree;

public class Type {
    
    String type;
    
    public Type(String type){
        this.type = type;
    }
}

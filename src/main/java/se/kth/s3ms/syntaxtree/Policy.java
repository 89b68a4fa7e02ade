/*
 * Holds a parsed policy as two untyped vectors: state declarations and event clauses. readPolicy
 * builds one by running the lexer and parser over a stream. getGUsFor looks up the guarded updates
 * of the first clause that matches a modifier code and a "Class.method" name. getGhostStateVar
 * turns the single state declaration into a GhostVar.
 */
package se.kth.s3ms.syntaxtree;

import java.io.InputStream;
import java.util.Vector;

import se.kth.s3ms.parsing.Lexer;
import se.kth.s3ms.parsing.parser;

public class Policy {

    public Vector stateDeclarations, eventClauses;

    public Policy(Vector stateDeclarations,Vector eventClauses){
        this.stateDeclarations = stateDeclarations;
        this.eventClauses = eventClauses;
    }
    
    public static Policy readPolicy(InputStream is) throws Exception {
        Lexer lexer = new Lexer(is);
        return (Policy)(new parser(lexer)).parse().value;
    }
    
    public String toString(){
        return "Policy:\n" + 
            "State declarations: "+stateDeclarations+"\n\n" +
            "Event clauses: "+eventClauses;
    }
    
    /**
     * Scans clauses in order and returns the guarded vector of the first whose modifier equals
     * type and whose event class and method, joined with a dot, equal qualMethod, e.g. "Foo.bar";
     * returns null when none match.
     */
    public Vector getGUsFor(int type,String qualMethod){
        for(int i=0;i<eventClauses.size();i++){
            EventClause clause = (EventClause)eventClauses.elementAt(i);
            Event event = clause.modifier.event;
            String method = event.className+"."+event.methodName;
            if(clause.modifier.modifier==type && method.equals(qualMethod)){
                return clause.guarded;
            }
        }
        return null;
    }
    
    public GhostVar getGhostStateVar(){
        // Zero or several declarations end the whole JVM with status -1 rather than throwing.
        if(stateDeclarations.size()!=1){
            System.out.println("Currently only one state declaration is supported.");
            System.exit(-1);
        }
        VarDecl decl = (VarDecl)stateDeclarations.elementAt(0);
        return new GhostVar(decl.id.identifier);
    }
    
}

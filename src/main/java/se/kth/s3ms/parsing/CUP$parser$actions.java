/*
 * Turns each reduction of a shift-reduce parse into a syntax tree node for a policy made of state
 * declarations and event clauses. The parser calls do_action with a rule number and its symbol
 * stack. The matching case reads that rule's right-hand-side values at fixed offsets below the
 * stack top, builds a node or list, and wraps it in a new Symbol whose span covers those symbols.
 * Lists of clauses, guarded updates, statements, arguments and declarations start as an empty
 * Vector and grow by appending into that same Vector, so their order follows the input. Type,
 * Identifier and Expression values built lower down flow upward until case 1 hands back the
 * finished Policy and stops the parse.
 */
package se.kth.s3ms.parsing;

import java.util.Stack;
import java.util.Vector;

import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

import se.kth.s3ms.syntaxtree.And;
import se.kth.s3ms.syntaxtree.Assignment;
import se.kth.s3ms.syntaxtree.Equals;
import se.kth.s3ms.syntaxtree.Event;
import se.kth.s3ms.syntaxtree.EventClause;
import se.kth.s3ms.syntaxtree.EventModifier;
import se.kth.s3ms.syntaxtree.Expression;
import se.kth.s3ms.syntaxtree.False;
import se.kth.s3ms.syntaxtree.Formal;
import se.kth.s3ms.syntaxtree.GreaterEqual;
import se.kth.s3ms.syntaxtree.GuardedUpdate;
import se.kth.s3ms.syntaxtree.Identifier;
import se.kth.s3ms.syntaxtree.LessEqual;
import se.kth.s3ms.syntaxtree.LessThan;
import se.kth.s3ms.syntaxtree.Minus;
import se.kth.s3ms.syntaxtree.Not;
import se.kth.s3ms.syntaxtree.Plus;
import se.kth.s3ms.syntaxtree.Policy;
import se.kth.s3ms.syntaxtree.Statement;
import se.kth.s3ms.syntaxtree.Times;
import se.kth.s3ms.syntaxtree.True;
import se.kth.s3ms.syntaxtree.Type;
import se.kth.s3ms.syntaxtree.Value;
import se.kth.s3ms.syntaxtree.VarDecl;

/** Cup generated class to encapsulate user supplied action code.*/
class CUP$parser$actions {

    /**
     * The parser whose symbol factory every case from 0 to 62 uses to wrap its result. It must be
     * non-null before do_action runs, since those cases dereference it unconditionally.
     */
    private final parser parser;

    /**
     * Stores the parser used for symbol creation. Case 1 calls done_parsing on the lr_parser
     * argument of do_action instead, not on this field.
     */
    CUP$parser$actions(parser parser) {
        this.parser = parser;
    }

    /** Method with the actual generated action code. */
    public final Symbol CUP$parser$do_action(
            int                        CUP$parser$act_num,
            lr_parser                  CUP$parser$parser,
            Stack                      CUP$parser$stack,
            int                        CUP$parser$top)
            throws Exception {
        /* Symbol object for return from actions */
        Symbol CUP$parser$result;
        /* select the action based on the action number */
        switch (CUP$parser$act_num) {
            // The security state declarations come before the event clauses, as the Policy
            // constructor takes them.
            case 0:
            {
                // For a rule with n right-hand symbols, the first sits at top-(n-1) and the last
                // at top, which peek also returns. Here the rule has four symbols, at top-3
                // through top. Only the last two supply values, and the span starts at top-3 so
                // the Policy covers the whole rule. The left and right ints read in this and every
                // other case are never used afterwards; only the values and the two boundary
                // Symbols matter.
                Policy RESULT = null;
                int vardeclsleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left;
                int vardeclsright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).right;
                Vector vardecls = (Vector)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).value;
                int eventclausesleft = ((Symbol)CUP$parser$stack.peek()).left;
                int eventclausesright = ((Symbol)CUP$parser$stack.peek()).right;
                Vector eventclauses = (Vector)((Symbol)CUP$parser$stack.peek()).value;
                RESULT = new Policy(vardecls,eventclauses);
                // The name and integer identify the nonterminal to the parse tables, which choose
                // the next state from that id, so the pair must stay in step with the tables. The
                // two Symbols supply the start and end positions of the new symbol.
                CUP$parser$result = parser.getSymbolFactory().newSymbol("Policy",0, (Symbol)(CUP$parser$stack.elementAt(CUP$parser$top-3)), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            // Every case ends in a return, so control never falls through into the next case.
            return CUP$parser$result;

            case 1:
            {
                int policyleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left;
                int policyright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).right;
                Policy policy = (Policy)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).value;
                // The start rule takes its value from top-1, not from the top. The top symbol only
                // marks where the span ends, and its value is not read. The Policy object itself
                // becomes the value of the $START symbol, unchanged.
                CUP$parser$result = parser.getSymbolFactory().newSymbol("$START",0, (Symbol)(CUP$parser$stack.elementAt(CUP$parser$top-1)), (Symbol)(CUP$parser$stack.peek()), policy);
                /* reduce and accept */
                CUP$parser$parser.done_parsing();
                // done_parsing is called before returning so the parser stops after this reduction
                // instead of reading on. Of all the cases here, only this one ends the parse.
                return CUP$parser$result;
            }

            case 2:
            {
                // The event modifier is at top-2 and the block's statement Vector at top. The
                // symbol between them at top-1 is not read, so the clause keeps only the modifier
                // and the block.
                EventClause RESULT = null;
                int eventmodifierleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).left;
                int eventmodifierright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).right;
                EventModifier eventmodifier = (EventModifier)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).value;
                int blockleft = ((Symbol)CUP$parser$stack.peek()).left;
                int blockright = ((Symbol)CUP$parser$stack.peek()).right;
                Vector block = (Vector)((Symbol)CUP$parser$stack.peek()).value;
                RESULT = new EventClause(eventmodifier, block);
                CUP$parser$result = parser.getSymbolFactory().newSymbol("EventClause",17, (Symbol)(CUP$parser$stack.elementAt(CUP$parser$top-2)), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 3:
            {
                Vector RESULT = null;
                // The list built so far is at top-1 and the newest clause at top. Nothing
                // separates them on the stack.
                int eventclausesleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left;
                int eventclausesright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).right;
                Vector eventclauses = (Vector)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).value;
                int eventclauseleft = ((Symbol)CUP$parser$stack.peek()).left;
                int eventclauseright = ((Symbol)CUP$parser$stack.peek()).right;
                EventClause eventclause = (EventClause)((Symbol)CUP$parser$stack.peek()).value;

                // Left-recursive growth: the Vector from the earlier EventClauses reduction is
                // appended to in place and passed on, so one Vector collects every clause in input
                // order without copying. Example: three clauses reduce as case 4, then case 3
                // three times, leaving one Vector of size three.
                eventclauses.addElement(eventclause); RESULT = eventclauses;
                CUP$parser$result = parser.getSymbolFactory().newSymbol("EventClauses",18, (Symbol)(CUP$parser$stack.elementAt(CUP$parser$top-1)), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 4:
            {
                Vector RESULT = null;
                // This is the empty start of the clause list, and a fresh Vector is made on each
                // reduction. The rule has no right-hand symbols, so both span ends come from the
                // symbol already on top, which belongs to the input before the list.
                RESULT = new Vector();
                CUP$parser$result = parser.getSymbolFactory().newSymbol("EventClauses",18, (Symbol)(CUP$parser$stack.peek()), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 5:
            {
                // The guard expression is at top-2 and the update Vector at top. The symbol at
                // top-1 between them is not read for its value.
                GuardedUpdate RESULT = null;
                int expressionleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).left;
                int expressionright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).right;
                Expression expression = (Expression)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).value;
                int updatesleft = ((Symbol)CUP$parser$stack.peek()).left;
                int updatesright = ((Symbol)CUP$parser$stack.peek()).right;
                Vector updates = (Vector)((Symbol)CUP$parser$stack.peek()).value;
                // The guard and its updates are stored together. The update Vector is the same
                // object a Block or Statements reduction produced, not a copy.
                RESULT = new GuardedUpdate(expression, updates);
                CUP$parser$result = parser.getSymbolFactory().newSymbol("GuardedUpdate",19, (Symbol)(CUP$parser$stack.elementAt(CUP$parser$top-2)), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 6:
            {
                Vector RESULT = null;
                int guardedupdatesleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left;
                int guardedupdatesright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).right;
                Vector guardedupdates = (Vector)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).value;
                int guardedupdateleft = ((Symbol)CUP$parser$stack.peek()).left;
                int guardedupdateright = ((Symbol)CUP$parser$stack.peek()).right;
                GuardedUpdate guardedupdate = (GuardedUpdate)((Symbol)CUP$parser$stack.peek()).value;
                // The same in-place append as the clause list, so guarded updates keep their input
                // order inside the Vector.
                guardedupdates.addElement(guardedupdate); RESULT = guardedupdates;
                CUP$parser$result = parser.getSymbolFactory().newSymbol("GuardedUpdates",20, (Symbol)(CUP$parser$stack.elementAt(CUP$parser$top-1)), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 7:
            {
                // The existing list is at top-2 and a bare statement Vector at top. The symbol at
                // top-1 only sits between them and is not read.
                Vector RESULT = null;
                int guardedupdatesleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).left;
                int guardedupdatesright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).right;
                Vector guardedupdates = (Vector)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).value;
                int statementsleft = ((Symbol)CUP$parser$stack.peek()).left;
                int statementsright = ((Symbol)CUP$parser$stack.peek()).right;
                Vector statements = (Vector)((Symbol)CUP$parser$stack.peek()).value;
                // Statements with no guard are stored as a GuardedUpdate whose guard is a new True
                // node, so they take the same shape as guarded ones. The node is appended after
                // whatever guarded updates were already collected, so its position reflects where
                // it was written.
                guardedupdates.addElement(new GuardedUpdate(new True(), statements)); RESULT = guardedupdates;
                CUP$parser$result = parser.getSymbolFactory().newSymbol("GuardedUpdates",20, (Symbol)(CUP$parser$stack.elementAt(CUP$parser$top-2)), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 8:
            {
                Vector RESULT = null;
                // The empty update list is a new Vector, never null, so cases 6 and 7 can always
                // append to it.
                RESULT = new Vector();
                CUP$parser$result = parser.getSymbolFactory().newSymbol("GuardedUpdates",20, (Symbol)(CUP$parser$stack.peek()), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 9:
            {
                EventModifier RESULT = null;
                int eventleft = ((Symbol)CUP$parser$stack.peek()).left;
                int eventright = ((Symbol)CUP$parser$stack.peek()).right;
                Event event = (Event)((Symbol)CUP$parser$stack.peek()).value;
                // The event is at top. The keyword at top-1 only starts the span, and BEFORE is
                // chosen by which rule reduced, not by any token value.
                RESULT = new EventModifier(EventModifier.BEFORE, event);
                CUP$parser$result = parser.getSymbolFactory().newSymbol("EventModifier",21, (Symbol)(CUP$parser$stack.elementAt(CUP$parser$top-1)), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 10:
            {
                EventModifier RESULT = null;
                int eventleft = ((Symbol)CUP$parser$stack.peek()).left;
                int eventright = ((Symbol)CUP$parser$stack.peek()).right;
                Event event = (Event)((Symbol)CUP$parser$stack.peek()).value;
                // This has the same shape as case 9. The two rules differ only in the constant
                // given to EventModifier.
                RESULT = new EventModifier(EventModifier.AFTER, event);
                CUP$parser$result = parser.getSymbolFactory().newSymbol("EventModifier",21, (Symbol)(CUP$parser$stack.elementAt(CUP$parser$top-1)), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 11:
            {
                EventModifier RESULT = null;
                // Five symbols, top-4 through top: the type is at top-3, the identifier at top-2
                // and the event at top. The symbols at top-4 and top-1 are not read for values.
                int typeleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-3)).left;
                int typeright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-3)).right;
                Type type = (Type)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-3)).value;
                int identifierleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).left;
                int identifierright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).right;
                Identifier identifier = (Identifier)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).value;
                int eventleft = ((Symbol)CUP$parser$stack.peek()).left;
                int eventright = ((Symbol)CUP$parser$stack.peek()).right;
                Event event = (Event)((Symbol)CUP$parser$stack.peek()).value;
                // The type read from top-3 is not passed on. The modifier records AFTER, the event
                // and the identifier only, so no declared type for that identifier reaches the
                // tree from this rule.
                RESULT = new EventModifier(EventModifier.AFTER, event, identifier);
                CUP$parser$result = parser.getSymbolFactory().newSymbol("EventModifier",21, (Symbol)(CUP$parser$stack.elementAt(CUP$parser$top-4)), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 12:
            {
                Event RESULT = null;
                // The class path string is at top-3 and the argument Vector at top-1. The symbols
                // at top-2 and top are not read, and the Event spans from top-3 to top.
                int classidleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-3)).left;
                int classidright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-3)).right;
                String classid = (String)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-3)).value;
                int actualargumentsleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left;
                int actualargumentsright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).right;
                Vector actualarguments = (Vector)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).value;
                Identifier clazz = null;
                Identifier method = null;
                // A class id without a '/' denotes a constructor call
                int position = classid.lastIndexOf('/');
                // Only the last slash counts, so earlier slashes stay in the class part.
                if (position == -1) {
                    clazz = new Identifier(classid);
                    method = new Identifier("<init>");

                }
                else {
                    // Example: "java/io/File/delete" gives class "java/io/File" and method
                    // "delete". The slash itself goes to neither part.
                    clazz = new Identifier(classid.substring(0, position));
                    method = new Identifier(classid.substring(position + 1));

                }
                // The argument Vector from ArgList is stored as is. It is empty rather than null
                // when no arguments were written.
                RESULT = new Event(clazz, method, actualarguments);
                CUP$parser$result = parser.getSymbolFactory().newSymbol("Event",22, (Symbol)(CUP$parser$stack.elementAt(CUP$parser$top-3)), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 13:
            {
                String RESULT = null;
                int idleft = ((Symbol)CUP$parser$stack.peek()).left;
                int idright = ((Symbol)CUP$parser$stack.peek()).right;
                String id = (String)((Symbol)CUP$parser$stack.peek()).value;
                // The identifier string passes through unchanged. No Identifier node is made at
                // this level.
                RESULT = id;
                CUP$parser$result = parser.getSymbolFactory().newSymbol("MethodIdentifier",8, (Symbol)(CUP$parser$stack.peek()), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 14:
            {
                String RESULT = null;
                int idleft = ((Symbol)CUP$parser$stack.peek()).left;
                int idright = ((Symbol)CUP$parser$stack.peek()).right;
                String id = (String)((Symbol)CUP$parser$stack.peek()).value;
                // A single identifier becomes the whole class path. Case 15 then extends it one
                // segment at a time.
                RESULT = id;
                CUP$parser$result = parser.getSymbolFactory().newSymbol("ClassId",7, (Symbol)(CUP$parser$stack.peek()), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 15:
            {
                String RESULT = null;
                int clazzleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).left;
                int clazzright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).right;
                String clazz = (String)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).value;
                int idleft = ((Symbol)CUP$parser$stack.peek()).left;
                int idright = ((Symbol)CUP$parser$stack.peek()).right;
                String id = (String)((Symbol)CUP$parser$stack.peek()).value;
                // The path so far is at top-2 and the next segment at top, joined with "/". The
                // separator symbol at top-1 is not read. Example: a, b, c reduce to "a", then
                // "a/b", then "a/b/c", which case 12 later splits into class "a/b" and method "c".
                RESULT = clazz + "/" + id;
                CUP$parser$result = parser.getSymbolFactory().newSymbol("ClassId",7, (Symbol)(CUP$parser$stack.elementAt(CUP$parser$top-2)), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 16:
            {
                Vector RESULT = null;
                int elementsleft = ((Symbol)CUP$parser$stack.peek()).left;
                int elementsright = ((Symbol)CUP$parser$stack.peek()).right;
                Vector elements = (Vector)((Symbol)CUP$parser$stack.peek()).value;
                // A non-empty argument list passes on the Vector built by cases 18 and 19 without
                // copying it.
                RESULT = elements;
                CUP$parser$result = parser.getSymbolFactory().newSymbol("ArgList",24, (Symbol)(CUP$parser$stack.peek()), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 17:
            {
                Vector RESULT = null;
                // With no arguments the result is an empty Vector rather than null. So the Event
                // built in case 12 always receives a Vector.
                RESULT = new Vector();
                CUP$parser$result = parser.getSymbolFactory().newSymbol("ArgList",24, (Symbol)(CUP$parser$stack.peek()), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 18:
            {
                Vector RESULT = null;
                int argumentleft = ((Symbol)CUP$parser$stack.peek()).left;
                int argumentright = ((Symbol)CUP$parser$stack.peek()).right;
                Formal argument = (Formal)((Symbol)CUP$parser$stack.peek()).value;
                // The first Formal starts a new Vector of size one. Each later Formal is appended
                // by case 19.
                RESULT = new Vector();
                RESULT.addElement(argument);
                CUP$parser$result = parser.getSymbolFactory().newSymbol("ArgListRest",25, (Symbol)(CUP$parser$stack.peek()), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 19:
            {
                Vector RESULT = null;
                int argumentsleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).left;
                int argumentsright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).right;
                Vector arguments = (Vector)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).value;
                int argumentleft = ((Symbol)CUP$parser$stack.peek()).left;
                int argumentright = ((Symbol)CUP$parser$stack.peek()).right;
                Formal argument = (Formal)((Symbol)CUP$parser$stack.peek()).value;
                // The Vector so far is at top-2 and the new Formal at top, with the separator at
                // top-1 unread. Appending in place keeps arguments in written order, e.g. (int x,
                // boolean y) gives [x, y].
                arguments.addElement(argument); RESULT = arguments;
                CUP$parser$result = parser.getSymbolFactory().newSymbol("ArgListRest",25, (Symbol)(CUP$parser$stack.elementAt(CUP$parser$top-2)), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 20:
            {
                Formal RESULT = null;
                int typeleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left;
                int typeright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).right;
                Type type = (Type)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).value;
                int identifierleft = ((Symbol)CUP$parser$stack.peek()).left;
                int identifierright = ((Symbol)CUP$parser$stack.peek()).right;
                Identifier identifier = (Identifier)((Symbol)CUP$parser$stack.peek()).value;
                // A formal pairs the ArgType value at top-1 with the Identifier at top. Nothing
                // checks the pair here.
                RESULT = new Formal(type, identifier);
                CUP$parser$result = parser.getSymbolFactory().newSymbol("Formal",23, (Symbol)(CUP$parser$stack.elementAt(CUP$parser$top-1)), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 21:
            {
                Type RESULT = null;
                // Keyword rules have no value to read. The fixed name string alone identifies the
                // type, and each reduction creates a new Type object.
                RESULT = new Type("int");
                CUP$parser$result = parser.getSymbolFactory().newSymbol("ArgType",16, (Symbol)(CUP$parser$stack.peek()), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 22:
            {
                Type RESULT = null;
                RESULT = new Type("boolean");
                CUP$parser$result = parser.getSymbolFactory().newSymbol("ArgType",16, (Symbol)(CUP$parser$stack.peek()), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 23:
            {
                Type RESULT = null;
                RESULT = new Type("object");
                CUP$parser$result = parser.getSymbolFactory().newSymbol("ArgType",16, (Symbol)(CUP$parser$stack.peek()), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 24:
            {
                Type RESULT = null;
                // ArgType builds "string" in lowercase, while the Type rule in case 40 builds
                // "String". The two rules therefore yield Type objects with different names for
                // the string type.
                RESULT = new Type("string");
                CUP$parser$result = parser.getSymbolFactory().newSymbol("ArgType",16, (Symbol)(CUP$parser$stack.peek()), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 25:
            {
                Type RESULT = null;
                int idleft = ((Symbol)CUP$parser$stack.peek()).left;
                int idright = ((Symbol)CUP$parser$stack.peek()).right;
                String id = (String)((Symbol)CUP$parser$stack.peek()).value;
                // Any other identifier becomes the type name verbatim, so class names pass through
                // with no check at this point.
                RESULT = new Type(id);
                CUP$parser$result = parser.getSymbolFactory().newSymbol("ArgType",16, (Symbol)(CUP$parser$stack.peek()), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 26:
            {
                Statement RESULT = null;
                int nameleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-3)).left;
                int nameright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-3)).right;
                Identifier name = (Identifier)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-3)).value;
                int assignleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).left;
                int assignright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).right;
                // The assignment operator's value is read but not kept. Assignment stores only the
                // target and the expression.
                Object assign = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).value;
                int expressionleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left;
                int expressionright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).right;
                Expression expression = (Expression)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).value;
                // The assigned name is at top-3 and the expression at top-1. The symbol at the top
                // ends the statement and is not stored.
                RESULT = new Assignment(name, expression);
                CUP$parser$result = parser.getSymbolFactory().newSymbol("Statement",1, (Symbol)(CUP$parser$stack.elementAt(CUP$parser$top-3)), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 27:
            {
                Statement RESULT = null;
                int statedeclleft = ((Symbol)CUP$parser$stack.peek()).left;
                int statedeclright = ((Symbol)CUP$parser$stack.peek()).right;
                VarDecl statedecl = (VarDecl)((Symbol)CUP$parser$stack.peek()).value;
                // A declaration is itself a Statement, so the VarDecl object is handed up
                // unchanged for a Statements list to collect.
                RESULT = statedecl;
                CUP$parser$result = parser.getSymbolFactory().newSymbol("Statement",1, (Symbol)(CUP$parser$stack.peek()), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 28:
            {
                Vector RESULT = null;
                int statementsleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left;
                int statementsright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).right;
                Vector statements = (Vector)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).value;
                int statementleft = ((Symbol)CUP$parser$stack.peek()).left;
                int statementright = ((Symbol)CUP$parser$stack.peek()).right;
                Statement statement = (Statement)((Symbol)CUP$parser$stack.peek()).value;
                // A null Statement value is dropped instead of stored. The Vector then holds no
                // null entries, and its size can be smaller than the number of Statement
                // reductions.
                if(statement != null) {
                    statements.addElement(statement);
                }
                RESULT = statements;
                CUP$parser$result = parser.getSymbolFactory().newSymbol("Statements",4, (Symbol)(CUP$parser$stack.elementAt(CUP$parser$top-1)), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 29:
            {
                Vector RESULT = null;
                // An empty statement list is a new Vector, so case 28 always has a Vector to
                // append to.
                RESULT = new Vector();
                CUP$parser$result = parser.getSymbolFactory().newSymbol("Statements",4, (Symbol)(CUP$parser$stack.peek()), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 30:
            {
                Vector RESULT = null;
                int statementsleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left;
                int statementsright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).right;
                Vector statements = (Vector)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).value;
                // Three symbols, top-2 to top: the statement Vector at top-1 becomes the block's
                // value directly. The delimiters at top-2 and top only set the span.
                RESULT = statements;
                CUP$parser$result = parser.getSymbolFactory().newSymbol("Block",5, (Symbol)(CUP$parser$stack.elementAt(CUP$parser$top-2)), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 31:
            {
                Vector RESULT = null;
                int statedeclarationsleft = ((Symbol)CUP$parser$stack.peek()).left;
                int statedeclarationsright = ((Symbol)CUP$parser$stack.peek()).right;
                Vector statedeclarations = (Vector)((Symbol)CUP$parser$stack.peek()).value;
                // The declaration Vector is at top and passes on unchanged. The symbol at top-1
                // only starts the span.
                RESULT = statedeclarations;
                CUP$parser$result = parser.getSymbolFactory().newSymbol("SecStateDecl",12, (Symbol)(CUP$parser$stack.elementAt(CUP$parser$top-1)), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 32:
            {
                Vector RESULT = null;
                // When the declaration section is absent, an empty Vector stands in. This keeps
                // the value non-null for whichever rule uses it next.
                RESULT = new Vector();
                CUP$parser$result = parser.getSymbolFactory().newSymbol("SecStateDecl",12, (Symbol)(CUP$parser$stack.peek()), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 33:
            {
                VarDecl RESULT = null;
                // Five symbols: the type at top-4, the identifier at top-3 and the initial
                // expression at top-1. The symbols at top-2 and top are not read.
                int typeleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-4)).left;
                int typeright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-4)).right;
                Type type = (Type)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-4)).value;
                int identifierleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-3)).left;
                int identifierright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-3)).right;
                Identifier identifier = (Identifier)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-3)).value;
                int initvalueleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left;
                int initvalueright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).right;
                Expression initvalue = (Expression)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).value;
                // This builds the same VarDecl class as case 36. The two differ only in the
                // nonterminal they reduce to, StateDecl here.
                RESULT = new VarDecl(type, identifier, initvalue);
                CUP$parser$result = parser.getSymbolFactory().newSymbol("StateDecl",10, (Symbol)(CUP$parser$stack.elementAt(CUP$parser$top-4)), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 34:
            {
                Vector RESULT = null;
                int statedeclarationsleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left;
                int statedeclarationsright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).right;
                Vector statedeclarations = (Vector)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).value;
                int statedeclarationleft = ((Symbol)CUP$parser$stack.peek()).left;
                int statedeclarationright = ((Symbol)CUP$parser$stack.peek()).right;
                VarDecl statedeclaration = (VarDecl)((Symbol)CUP$parser$stack.peek()).value;
                // Declarations are appended in place, so the list keeps them in declaration order.
                statedeclarations.addElement(statedeclaration); RESULT = statedeclarations;
                CUP$parser$result = parser.getSymbolFactory().newSymbol("StateDeclList",11, (Symbol)(CUP$parser$stack.elementAt(CUP$parser$top-1)), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 35:
            {
                Vector RESULT = null;
                // This is the empty base of the declaration list, a new Vector with its span taken
                // from the symbol already on top.
                RESULT = new Vector();
                CUP$parser$result = parser.getSymbolFactory().newSymbol("StateDeclList",11, (Symbol)(CUP$parser$stack.peek()), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 36:
            {
                VarDecl RESULT = null;
                int typeleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-4)).left;
                int typeright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-4)).right;
                Type type = (Type)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-4)).value;
                int identifierleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-3)).left;
                int identifierright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-3)).right;
                Identifier identifier = (Identifier)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-3)).value;
                int initvalueleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left;
                int initvalueright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).right;
                Expression initvalue = (Expression)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).value;
                // The offsets and object match case 33, but this reduces under the VarDecl
                // nonterminal, so the parse tables treat it apart from state declarations.
                RESULT = new VarDecl(type, identifier, initvalue);
                CUP$parser$result = parser.getSymbolFactory().newSymbol("VarDecl",9, (Symbol)(CUP$parser$stack.elementAt(CUP$parser$top-4)), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 37:
            {
                Type RESULT = null;
                // The fixed type names here come from the keyword rule alone. Each reduction makes
                // a new Type.
                RESULT = new Type("int");
                CUP$parser$result = parser.getSymbolFactory().newSymbol("Type",15, (Symbol)(CUP$parser$stack.peek()), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 38:
            {
                Type RESULT = null;
                RESULT = new Type("boolean");
                CUP$parser$result = parser.getSymbolFactory().newSymbol("Type",15, (Symbol)(CUP$parser$stack.peek()), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 39:
            {
                Type RESULT = null;
                RESULT = new Type("object");
                CUP$parser$result = parser.getSymbolFactory().newSymbol("Type",15, (Symbol)(CUP$parser$stack.peek()), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 40:
            {
                Type RESULT = null;
                // This spelling differs from the ArgType rule in case 24, which produces "string".
                RESULT = new Type("String");
                CUP$parser$result = parser.getSymbolFactory().newSymbol("Type",15, (Symbol)(CUP$parser$stack.peek()), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 41:
            {
                Type RESULT = null;
                int idleft = ((Symbol)CUP$parser$stack.peek()).left;
                int idright = ((Symbol)CUP$parser$stack.peek()).right;
                String id = (String)((Symbol)CUP$parser$stack.peek()).value;
                // A user-named type is kept as the raw identifier string, with nothing checked
                // against any declaration.
                RESULT = new Type(id);
                CUP$parser$result = parser.getSymbolFactory().newSymbol("Type",15, (Symbol)(CUP$parser$stack.peek()), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 42:
            {
                Expression RESULT = null;
                int expressionleft = ((Symbol)CUP$parser$stack.peek()).left;
                int expressionright = ((Symbol)CUP$parser$stack.peek()).right;
                Expression expression = (Expression)((Symbol)CUP$parser$stack.peek()).value;
                // An initial value adds no node of its own. VarDecl holds the Expression from top
                // directly.
                RESULT = expression;
                CUP$parser$result = parser.getSymbolFactory().newSymbol("InitValue",3, (Symbol)(CUP$parser$stack.peek()), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 43:
            {
                Expression RESULT = null;
                int expressionleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).left;
                int expressionright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).right;
                Expression expression = (Expression)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).value;
                int operatorleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left;
                int operatorright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).right;
                Object operator = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).value;
                int expressionleft1 = ((Symbol)CUP$parser$stack.peek()).left;
                int expressionright1 = ((Symbol)CUP$parser$stack.peek()).right;
                Expression expression1 = (Expression)((Symbol)CUP$parser$stack.peek()).value;
                // Binary rules take the left operand at top-2 and the right at the top. The
                // operator symbol at top-1 is read but not used. Precedence and
                // associativity come from the parse tables, not this code, so for example a-b-c
                // reaches here as two separate reductions.
                RESULT = new Plus(expression, expression1);
                CUP$parser$result = parser.getSymbolFactory().newSymbol("Expression",2, (Symbol)(CUP$parser$stack.elementAt(CUP$parser$top-2)), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 44:
            {
                Expression RESULT = null;
                int expressionleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).left;
                int expressionright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).right;
                Expression expression = (Expression)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).value;
                int operatorleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left;
                int operatorright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).right;
                Object operator = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).value;
                int expressionleft1 = ((Symbol)CUP$parser$stack.peek()).left;
                int expressionright1 = ((Symbol)CUP$parser$stack.peek()).right;
                Expression expression1 = (Expression)((Symbol)CUP$parser$stack.peek()).value;
                // The left operand at top-2 goes first and the right operand at top second,
                // matching the written order. So for a-b the node receives a then b.
                RESULT = new Minus(expression, expression1);
                CUP$parser$result = parser.getSymbolFactory().newSymbol("Expression",2, (Symbol)(CUP$parser$stack.elementAt(CUP$parser$top-2)), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 45:
            {
                Expression RESULT = null;
                int expressionleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).left;
                int expressionright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).right;
                Expression expression = (Expression)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).value;
                int operatorleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left;
                int operatorright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).right;
                Object operator = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).value;
                int expressionleft1 = ((Symbol)CUP$parser$stack.peek()).left;
                int expressionright1 = ((Symbol)CUP$parser$stack.peek()).right;
                Expression expression1 = (Expression)((Symbol)CUP$parser$stack.peek()).value;
                // This uses the same binary layout as cases 43 and 44. Only the node class
                // differs.
                RESULT = new Times(expression, expression1);
                CUP$parser$result = parser.getSymbolFactory().newSymbol("Expression",2, (Symbol)(CUP$parser$stack.elementAt(CUP$parser$top-2)), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 46:
            {
                Expression RESULT = null;
                int expressionleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left;
                int expressionright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).right;
                Expression expression = (Expression)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).value;
                // Parentheses add no node: the inner expression at top-1 is returned as it is, and
                // the span widens to the brackets at top-2 and top. Grouping survives only as tree
                // shape. For example, (a+b)*c gives Times(Plus(a, b), c).
                RESULT = expression;
                CUP$parser$result = parser.getSymbolFactory().newSymbol("Expression",2, (Symbol)(CUP$parser$stack.elementAt(CUP$parser$top-2)), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 47:
            {
                Expression RESULT = null;
                // A new True node is made on each reduction, with its span from the keyword symbol
                // alone.
                RESULT = new True();
                CUP$parser$result = parser.getSymbolFactory().newSymbol("Expression",2, (Symbol)(CUP$parser$stack.peek()), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 48:
            {
                Expression RESULT = null;
                int keywordleft = ((Symbol)CUP$parser$stack.peek()).left;
                int keywordright = ((Symbol)CUP$parser$stack.peek()).right;
                Object keyword = ((Symbol)CUP$parser$stack.peek()).value;
                // The keyword's value is read, but the rule alone decides the result, a new False
                // node.
                RESULT = new False();
                CUP$parser$result = parser.getSymbolFactory().newSymbol("Expression",2, (Symbol)(CUP$parser$stack.peek()), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 49:
            {
                Expression RESULT = null;
                int expressionleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).left;
                int expressionright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).right;
                Expression expression = (Expression)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).value;
                int operatorleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left;
                int operatorright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).right;
                Object operator = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).value;
                int expressionleft1 = ((Symbol)CUP$parser$stack.peek()).left;
                int expressionright1 = ((Symbol)CUP$parser$stack.peek()).right;
                Expression expression1 = (Expression)((Symbol)CUP$parser$stack.peek()).value;
                // This follows the same binary layout as the arithmetic rules: left operand first,
                // right operand second.
                RESULT = new And(expression, expression1);
                CUP$parser$result = parser.getSymbolFactory().newSymbol("Expression",2, (Symbol)(CUP$parser$stack.elementAt(CUP$parser$top-2)), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 50:
            {
                Expression RESULT = null;
                int operatorleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left;
                int operatorright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).right;
                Object operator = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).value;
                int expressionleft1 = ((Symbol)CUP$parser$stack.peek()).left;
                int expressionright1 = ((Symbol)CUP$parser$stack.peek()).right;
                Expression expression1 = (Expression)((Symbol)CUP$parser$stack.peek()).value;
                // Two symbols: the operator at top-1 opens the span and the operand sits at top.
                // Not wraps that single operand.
                RESULT = new Not(expression1);
                CUP$parser$result = parser.getSymbolFactory().newSymbol("Expression",2, (Symbol)(CUP$parser$stack.elementAt(CUP$parser$top-1)), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 51:
            {
                Expression RESULT = null;
                int expressionleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).left;
                int expressionright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).right;
                Expression expression = (Expression)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).value;
                int operatorleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left;
                int operatorright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).right;
                Object operator = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).value;
                int expressionleft1 = ((Symbol)CUP$parser$stack.peek()).left;
                int expressionright1 = ((Symbol)CUP$parser$stack.peek()).right;
                Expression expression1 = (Expression)((Symbol)CUP$parser$stack.peek()).value;
                // Comparison rules share the binary layout. The node class encodes the operator,
                // so operand order fixes the direction: a <= b, for example, becomes LessEqual(a,
                // b).
                RESULT = new Equals(expression, expression1);
                CUP$parser$result = parser.getSymbolFactory().newSymbol("Expression",2, (Symbol)(CUP$parser$stack.elementAt(CUP$parser$top-2)), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 52:
            {
                Expression RESULT = null;
                int expressionleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).left;
                int expressionright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).right;
                Expression expression = (Expression)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).value;
                int operatorleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left;
                int operatorright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).right;
                Object operator = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).value;
                int expressionleft1 = ((Symbol)CUP$parser$stack.peek()).left;
                int expressionright1 = ((Symbol)CUP$parser$stack.peek()).right;
                Expression expression1 = (Expression)((Symbol)CUP$parser$stack.peek()).value;
                // The left operand is first, so a < b keeps a as the first argument.
                RESULT = new LessThan(expression, expression1);
                CUP$parser$result = parser.getSymbolFactory().newSymbol("Expression",2, (Symbol)(CUP$parser$stack.elementAt(CUP$parser$top-2)), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 53:
            {
                Expression RESULT = null;
                int expressionleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).left;
                int expressionright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).right;
                Expression expression = (Expression)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).value;
                int operatorleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left;
                int operatorright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).right;
                Object operator = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).value;
                int expressionleft1 = ((Symbol)CUP$parser$stack.peek()).left;
                int expressionright1 = ((Symbol)CUP$parser$stack.peek()).right;
                Expression expression1 = (Expression)((Symbol)CUP$parser$stack.peek()).value;
                RESULT = new LessEqual(expression, expression1);
                CUP$parser$result = parser.getSymbolFactory().newSymbol("Expression",2, (Symbol)(CUP$parser$stack.elementAt(CUP$parser$top-2)), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 54:
            {
                Expression RESULT = null;
                int expressionleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).left;
                int expressionright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).right;
                Expression expression = (Expression)((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).value;
                int operatorleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left;
                int operatorright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).right;
                Object operator = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).value;
                int expressionleft1 = ((Symbol)CUP$parser$stack.peek()).left;
                int expressionright1 = ((Symbol)CUP$parser$stack.peek()).right;
                Expression expression1 = (Expression)((Symbol)CUP$parser$stack.peek()).value;
                // The operand order here is the same as in the other comparisons.
                RESULT = new GreaterEqual(expression, expression1);
                CUP$parser$result = parser.getSymbolFactory().newSymbol("Expression",2, (Symbol)(CUP$parser$stack.elementAt(CUP$parser$top-2)), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 55:
            {
                Expression RESULT = null;
                // null and this become Value nodes holding those words as strings. They are Value
                // nodes rather than Identifier nodes.
                RESULT = new Value("null");
                CUP$parser$result = parser.getSymbolFactory().newSymbol("Expression",2, (Symbol)(CUP$parser$stack.peek()), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 56:
            {
                Expression RESULT = null;
                int keywordleft = ((Symbol)CUP$parser$stack.peek()).left;
                int keywordright = ((Symbol)CUP$parser$stack.peek()).right;
                Object keyword = ((Symbol)CUP$parser$stack.peek()).value;
                // The keyword's value is read but not used. The node always holds the string this.
                RESULT = new Value("this");
                CUP$parser$result = parser.getSymbolFactory().newSymbol("Expression",2, (Symbol)(CUP$parser$stack.peek()), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 57:
            {
                Expression RESULT = null;
                int literalleft = ((Symbol)CUP$parser$stack.peek()).left;
                int literalright = ((Symbol)CUP$parser$stack.peek()).right;
                Value literal = (Value)((Symbol)CUP$parser$stack.peek()).value;
                // A literal that is already a Value is used as it is, with no extra wrapping,
                // unlike case 58.
                RESULT = literal;
                CUP$parser$result = parser.getSymbolFactory().newSymbol("Expression",2, (Symbol)(CUP$parser$stack.peek()), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 58:
            {
                Expression RESULT = null;
                int valueleft = ((Symbol)CUP$parser$stack.peek()).left;
                int valueright = ((Symbol)CUP$parser$stack.peek()).right;
                Value value = (Value)((Symbol)CUP$parser$stack.peek()).value;
                // The Value at top becomes a string through concatenation, which calls its
                // toString, and is wrapped in double quotes. If it prints as abc, the new Value
                // holds the five characters "abc" including the quotes. The result therefore
                // depends on how Value renders itself.
                RESULT = new Value("\"" + value + "\"");
                CUP$parser$result = parser.getSymbolFactory().newSymbol("Expression",2, (Symbol)(CUP$parser$stack.peek()), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 59:
            {
                Expression RESULT = null;
                int identifierleft = ((Symbol)CUP$parser$stack.peek()).left;
                int identifierright = ((Symbol)CUP$parser$stack.peek()).right;
                Identifier identifier = (Identifier)((Symbol)CUP$parser$stack.peek()).value;
                // An Identifier is already an Expression, so a variable reference passes through
                // with no wrapping node.
                RESULT = identifier;
                CUP$parser$result = parser.getSymbolFactory().newSymbol("Expression",2, (Symbol)(CUP$parser$stack.peek()), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 60:
            {
                Value RESULT = null;
                int valueleft = ((Symbol)CUP$parser$stack.peek()).left;
                int valueright = ((Symbol)CUP$parser$stack.peek()).right;
                Integer value = (Integer)((Symbol)CUP$parser$stack.peek()).value;
                // The token value must be an Integer, and intValue unboxes it. A null value would
                // throw NullPointerException here, and it would escape do_action to the caller.
                RESULT = new Value(value.intValue());
                CUP$parser$result = parser.getSymbolFactory().newSymbol("IntegerLiteral",13, (Symbol)(CUP$parser$stack.peek()), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 61:
            {
                Value RESULT = null;
                int valueleft = ((Symbol)CUP$parser$stack.peek()).left;
                int valueright = ((Symbol)CUP$parser$stack.peek()).right;
                String value = (String)((Symbol)CUP$parser$stack.peek()).value;
                // The token's string is wrapped as it is. Any quoting is added later by case 58.
                RESULT = new Value(value);
                CUP$parser$result = parser.getSymbolFactory().newSymbol("StringLiteral",14, (Symbol)(CUP$parser$stack.peek()), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            case 62:
            {
                Identifier RESULT = null;
                int valueleft = ((Symbol)CUP$parser$stack.peek()).left;
                int valueright = ((Symbol)CUP$parser$stack.peek()).right;
                String value = (String)((Symbol)CUP$parser$stack.peek()).value;
                // Each identifier token becomes a new Identifier node, so equal names in different
                // places are separate objects.
                RESULT = new Identifier(value);
                CUP$parser$result = parser.getSymbolFactory().newSymbol("Identifier",6, (Symbol)(CUP$parser$stack.peek()), (Symbol)(CUP$parser$stack.peek()), RESULT);
            }
            return CUP$parser$result;

            default:
                // This is reached only for a rule number with no case, since 0 through 62 are
                // handled. The checked Exception propagates out of do_action to the parser that
                // called it.
                throw new Exception(
                        "Invalid action number found in internal parse table");

        }
    }
}

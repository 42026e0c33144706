/*
 * Holds the two server domain names returned by the domain lookup; either may be null.
 */
package com.dorronix.manmachine.model.bean

open class DomainBean (
         var web_domainname: String?,

        var tiku_domainname: String?)

package app.midator.model

/** The customer-service screens name [Service] as ServiceItem (same fields: iconUrl, name, serviceCode, displayOrder). */
typealias ServiceItem = Service
